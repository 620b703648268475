package com.net.feimiaoquan.running;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_Run_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_AfterRun_Share_01205;
import com.net.feimiaoquan.start.Phone;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The indoor run: steps from the step sensor give the distance; finished, the run is kept, uploaded and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowAssetSoundPool.class)
public class IndoorRunTest {

    private SensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void setUp() {
        StubServer.start();
        Util.weatherDataBean = null;
        Gps.on(true);
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
    }

    /** Steps on the phone: each one an acceleration trough then peak, half a second apart. */
    private void walk(int steps, long fromMs) {
        for (int i = 0; i < steps; i++) {
            long t = fromMs + i * 500L;
            accelerate(t, 8f);
            accelerate(t + 100, 13f);
        }
        Phone.advance(1000);
    }

    private void accelerate(long timeMs, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, z}).setTimestamp(timeMs * 1000000L).build(), accelerometer);
    }

    @Test
    public void indoorRunCountsStepsAndIsKeptUploadedAndShown() throws Exception {
        String phone = Phone.newPhone();
        String userId = Phone.registeredUser(phone, "跑步机上的人");
        Activity run = Runner.openRunScreen(Phone.login(phone), 30.60, 114.30);
        TabLayout tabs = (TabLayout) run.findViewById(R.id.tabLayout);
        assertEquals("室内跑步", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(0).select();
        Phone.idle();
        Runner.start(run);

        walk(100, 0);                                           // 100 steps of 0.7 m
        assertEquals("0.07", ((TextView) run.findViewById(R.id.distance)).getText().toString());
        Runner.swipeRight(run.findViewById(R.id.pauseView));
        walk(20, 60000);                                        // paused: not counted
        Phone.click(run, R.id.continueRun);
        walk(60, 120000);                                       // 160 steps: 112 m
        assertEquals("0.11", ((TextView) run.findViewById(R.id.distance)).getText().toString());

        Runner.swipeRight(run.findViewById(R.id.pauseView));
        String time = ((TextView) run.findViewById(R.id.runTimer)).getText().toString();
        Runner.hold(run.findViewById(R.id.stopRun), 1100);
        Runner.popup().findViewById(R.id.submit).performClick();
        Intent result = Phone.waitForStarted(5000);
        assertEquals(Activity_AfterRun_Share_01205.class.getName(), result.getComponent().getClassName());
        Activity after = Phone.open(result);
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("本次奖励");
            }
        }, 8000));
        View page = after.getWindow().getDecorView();
        assertEquals("飞秒-室内跑步", Runner.text(page, R.id.run_type));
        assertEquals("0.11 KM", Runner.text(page, R.id.run_distance));
        assertEquals(time, Runner.text(page, R.id.run_duration));
        assertEquals("160", Runner.text(page, R.id.steps));
        assertEquals("0.11", new JSONArray(new UsersManage_Run_01205().run_info_search(new String[]{userId, "2"}))
                .getJSONObject(0).getString("sum_mileage"));
    }
}
