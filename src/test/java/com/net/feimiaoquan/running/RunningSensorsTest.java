/*
 * These tests exercise three sensor helpers directly against Robolectric's shadowed SensorManager
 * and LocationManager, under a plain Application. Readings are injected through those shadows, and
 * results are read from callbacks or getters: step counts from accelerometer peaks, the compass
 * azimuth from accelerometer and magnetometer readings, and GPS signal levels from fix accuracy.
 * GPSSignalStrength is used through static init and getInstance calls, so it is destroyed after
 * each test.
 */
package com.net.feimiaoquan.running;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap.GPSSignalStrength;
import com.net.feimiaoquan.redirect.resolverB.interface4.MC_SystemService;
import com.net.feimiaoquan.redirect.resolverB.interface4.StepServiceSwitcher;
import com.net.feimiaoquan.redirect.resolverB.interface4.UpdateUiCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 跑步所依赖的传感器规则：加速度计计步、指南针方位角、GPS信号级别
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RunningSensorsTest {

    /**
     * The plain Application set in Config is the context every helper gets.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /**
     * GPSSignalStrength keeps static state between its init and getInstance calls, so it is torn
     * down here; without that, one test's listener and level would leak into the next.
     */
    @After
    public void tearDown() {
        GPSSignalStrength.destroy();
    }

    /**
     * A sensor must be added to the shadow manager before a helper can find it and register for
     * it.
     */
    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensorManager).addSensor(sensor);
        return sensor;
    }

    /**
     * Readings are delivered at once to that sensor's listeners. The timestamp is in nanoseconds,
     * so 1650 ms becomes 1,650,000,000.
     */
    private void send(Sensor sensor, long timeMs, float x, float y, float z) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{x, y, z}).setTimestamp(timeMs * 1000000L).build(), sensor);
    }

    @Test
    public void stepsAreCountedOncePerAccelerationPeakAndKeptOverPause() {
        Sensor acc = addSensor(Sensor.TYPE_ACCELEROMETER);
        final List<Integer> counts = new ArrayList<>();
        StepServiceSwitcher switcher = new StepServiceSwitcher(app, new UpdateUiCallBack() {
            @Override
            public void updateUi(int stepCount) {
                counts.add(stepCount);
            }
        });
        switcher.turnOn();
        // Steps are counted at t+100 for t = 0, 500, 1000 and 1500, giving counts 1 to 4.
        for (long t = 0; t < 2000; t += 500) {      // 四步：每半秒一次从低谷到波峰
            send(acc, t, 0, 0, 8f);
            send(acc, t + 100, 0, 0, 13f);
            send(acc, t + 150, 0, 0, 12.5f);       // 同一波峰，不再计
        }
        // The peak at 1700 comes 100 ms after the one at 1600, which was the last counted step.
        send(acc, 1650, 0, 0, 8f);
        send(acc, 1700, 0, 0, 13f);                 // 距上一步 100ms，太快，不计
        switcher.turnOff();
        send(acc, 1900, 0, 0, 8f);
        send(acc, 2000, 0, 0, 13f);                 // 已关闭
        switcher.turnOn();
        send(acc, 2200, 0, 0, 8f);
        send(acc, 2300, 0, 0, 13f);
        // The fifth step is numbered 5, not 1, so the count survives turnOff and turnOn. Each
        // counted step reports the running total.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), counts);
    }

    @Test
    public void compassDirectionIsAzimuthInZeroTo360() {
        Sensor acc = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        MC_SystemService service = new MC_SystemService(sensorManager);     // 创建即开始测方向
        send(acc, 0, 0, 0, 9.81f);                  // 平放
        send(mag, 0, 0, 30f, -40f);                 // 机头朝北
        // The heading is checked to within half a degree.
        assertEquals(0f, service.GetDirectionX(), 0.5f);
        send(mag, 10, 30f, 0, -40f);                // 北在机身右侧：机头朝西
        // West is reported as 270, not -90, so the azimuth is mapped into 0 to 360.
        assertEquals(270f, service.GetDirectionX(), 0.5f);
        service.StopAll();
    }

    /**
     * The time and elapsed realtime are taken from the current clocks, so each fix is fresh.
     * Idling the main looper 2 s lets the location callback and any posted work run.
     */
    private void fix(float accuracy) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30.5);
        l.setLongitude(114.3);
        l.setAccuracy(accuracy);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    @Test
    public void gpsLevelFollowsFixAccuracyAndDropsToZeroWithoutFixes() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // 0 when the permission, the GPS provider and location services are all present, unlike
        // the codes in the next test.
        assertEquals(0, GPSSignalStrength.init(app));
        final List<Integer> levels = new ArrayList<>();
        GPSSignalStrength.getInstance().setSignalLevelChangeListener(new GPSSignalStrength.IOnSignalLevelChangeListener() {
            @Override
            public void onSignalLevelChange(int level) {
                levels.add(level);
            }
        });
        fix(5f);
        fix(30f);
        fix(25f);       // 级别未变，不通知
        fix(150f);
        fix(15f);
        shadowOf(Looper.getMainLooper()).idleFor(GPSSignalStrength.FIX_TIMEOUT, TimeUnit.MILLISECONDS);
        // The fixes map to levels: 5 m gives 4, 30 m gives 2, 25 m gives 2 again with no call, 150
        // m gives 0, and 15 m gives 3. After FIX_TIMEOUT with no fix, the level drops to 0 and is
        // reported because it differs from 3.
        assertEquals(Arrays.asList(4, 2, 0, 3, 0), levels);
    }

    @Test
    public void gpsCheckNamesWhatIsMissing() {
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The provider is on here, so the missing permission alone gives 2.
        assertEquals(2, GPSSignalStrength.init(app));           // 没有定位权限
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertEquals(1, GPSSignalStrength.init(app));           // GPS 未开启
        shadowOf(locationManager).setLocationEnabled(false);
        // The provider is still off from the step above, yet the answer is 3: location services
        // being off takes precedence over the provider code.
        assertEquals(3, GPSSignalStrength.init(app));           // 定位服务关闭
    }
}
