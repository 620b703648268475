/*
 * Wraps Android's SensorManager to give a compass heading and a simple accelerometer step counter.
 * The heading listener combines the latest accelerometer and magnetic readings into an azimuth
 * that GetDirectionX reads, and it starts in the constructor. The step listener feeds each
 * accelerometer sample to OnAcceleration. That method counts a step on each rising crossing of a
 * magnitude threshold, subject to a minimum interval, and reports the running total through an
 * optional callback. Flags guard the start, pause and stop methods so repeated calls do not
 * register a listener twice.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 系统服务（加速度计）：方向传感器（加速度计 + 地磁）与计步（加速度计）
 * 步数从本服务创建起累计，暂停/停止只是不再监听，不清零。
 */
public class MC_SystemService {
    // 计步阈值 (m/s^2)：合加速度从 STEP_LOW 以下升到 STEP_HIGH 以上记一步
    public static final float STEP_HIGH = 11.5f;
    public static final float STEP_LOW = 9.0f;
    // 两步之间的最短间隔(ms)，即每秒最多 4 步
    public static final long MIN_STEP_INTERVAL = 250;

    private SensorManager mSensorManager;
    private float[] mGravity = null;
    private float[] mGeomagnetic = null;
    private float mDirectionX = 0;          //方位角 0~360，正北为0
    private boolean mDirectionStarted = false;
    private boolean mStepStarted = false;

    private int mStepCount = 0;
    private boolean mStepArmed = true;      //合加速度回落到 STEP_LOW 以下后才能记下一步
    private long mLastStepTime = -1;        //上一步的时间(ms)
    private EventsInterface.IntengerEvent mOnStepChanged = null;

    private SensorEventListener mDirectionListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Copied because the framework may reuse the values array for later events.
                mGravity = event.values.clone();
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic = event.values.clone();
            }
            // No heading until both sensors have reported at least once.
            if (mGravity == null || mGeomagnetic == null) return;
            float[] R = new float[9];
            // If the rotation matrix cannot be computed, the previous heading is kept.
            if (SensorManager.getRotationMatrix(R, null, mGravity, mGeomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                float degree = (float) Math.toDegrees(orientation[0]);
                // orientation[0] is in radians within -π..π, so degrees run -180..180; adding 360
                // and taking the remainder maps -90 to 270 and leaves 45 as 45.
                mDirectionX = (degree + 360) % 360;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private SensorEventListener mStepListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // event.timestamp is in nanoseconds; dividing by 1,000,000 gives the milliseconds that
            // MIN_STEP_INTERVAL is measured in.
            OnAcceleration(event.values[0], event.values[1], event.values[2], event.timestamp / 1000000);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * 创建后方向传感器即开始工作（GetDirectionX 可直接读取），计步需 StartStepCountorSensor
     */
    public MC_SystemService(SensorManager manager) {
        mSensorManager = manager;
        StartDirectionSensor();
    }

    /**
     * 计步：一次加速度采样(时间单位ms)
     */
    private void OnAcceleration(float x, float y, float z, long timeMs) {
        // A phone at rest reads about 9.8 from gravity, which lies between STEP_LOW and STEP_HIGH
        // and so neither arms nor counts.
        float a = (float) Math.sqrt(x * x + y * y + z * z);
        if (a < STEP_LOW) {
            mStepArmed = true;
            return;
        }
        // Trace: readings 8.5, 12.0, 12.3, 10.0, 8.7, 12.1 count two steps, at 12.0 and 12.1,
        // because 12.3 arrives while disarmed and only 8.7 re-arms.
        if (a <= STEP_HIGH || !mStepArmed) return;
        mStepArmed = false;
        // The arm is already spent, so a peak rejected for coming within 250 ms still needs a drop
        // below STEP_LOW before another can count; mLastStepTime stays at the last accepted step.
        if (mLastStepTime >= 0 && timeMs - mLastStepTime < MIN_STEP_INTERVAL) return;   //太快，视为抖动
        mLastStepTime = timeMs;
        mStepCount++;
        // The callback receives the total since this object was created, not since the last start.
        if (mOnStepChanged != null) mOnStepChanged.OnTrigged(mStepCount);
    }

    public void StartDirectionSensor() {
        if (mDirectionStarted) return;
        Sensor acc = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors share one listener, which tells readings apart by sensor type; a missing
        // sensor is skipped and the heading then stays at 0.
        if (acc != null) mSensorManager.registerListener(mDirectionListener, acc, SensorManager.SENSOR_DELAY_UI);
        if (mag != null) mSensorManager.registerListener(mDirectionListener, mag, SensorManager.SENSOR_DELAY_UI);
        // The flag is set even when neither sensor exists, so a later call does not retry.
        mDirectionStarted = true;
    }

    public void StopDirectionSensor() {
        if (!mDirectionStarted) return;
        mSensorManager.unregisterListener(mDirectionListener);
        mDirectionStarted = false;
    }

    /**
     * 当前方位角（度）
     */
    public float GetDirectionX() {
        return mDirectionX;
    }

    public void StartStepCountorSensor() {
        if (mStepStarted) return;
        Sensor acc = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer nothing is registered and mStepStarted stays false, so a later
        // call tries again.
        if (acc == null) return;
        // Re-armed on each start so the first peak after a pause can count without a preceding low
        // reading.
        mStepArmed = true;
        // SENSOR_DELAY_GAME delivers samples faster than the UI rate used for the heading, which
        // helps catch each acceleration peak.
        mSensorManager.registerListener(mStepListener, acc, SensorManager.SENSOR_DELAY_GAME);
        mStepStarted = true;
    }

    /**
     * 暂停计步，保留监听者，继续时直接 StartStepCountorSensor
     */
    public void PauseStepCountorSensor() {
        if (!mStepStarted) return;
        mSensorManager.unregisterListener(mStepListener);
        mStepStarted = false;
    }

    /**
     * 停止计步并去掉监听者
     */
    public void StopStepCountorSensor() {
        PauseStepCountorSensor();
        // Clearing the callback after pausing means a later StartStepCountorSensor keeps counting
        // silently until a new listener is set.
        mOnStepChanged = null;
    }

    public void SetStepCountChangeListener(EventsInterface.IntengerEvent listener) {
        mOnStepChanged = listener;
    }

    public void StopAll() {
        StopDirectionSensor();
        StopStepCountorSensor();
    }
}
