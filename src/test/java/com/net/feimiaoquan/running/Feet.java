package com.net.feimiaoquan.running;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.net.feimiaoquan.start.Phone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import static org.robolectric.Shadows.shadowOf;

/** The runner's steps as the phone's accelerometer feels them (Robolectric's sensor shadow). */
final class Feet {

    private final SensorManager sensors;
    private final Sensor accelerometer;

    Feet() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
    }

    /** Steps, each an acceleration trough then peak, half a second apart from fromMs on; then a second passes. */
    void walk(int steps, long fromMs) {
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
}
