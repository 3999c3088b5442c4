package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 激励视频播放期间监听陀螺仪：累计各轴转过的角度，任一轴变化满 1 度即通知监听者。
 */
public class GyroscopeMonitor implements SensorEventListener {
    private static final float NS2S = 1.0f / 1000000000.0f;
    private static volatile GyroscopeMonitor instance;

    public final SensorManager sensorManager;
    private final GyroscopeListener listener;
    private final float[] angles = new float[3];
    private long lastTimestamp;

    public GyroscopeMonitor(Context context, GyroscopeListener listener) {
        this.sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    public static GyroscopeMonitor getInstance() {
        return instance;
    }

    public static void setInstance(GyroscopeMonitor monitor) {
        instance = monitor;
    }

    public SensorManager getSensorManager() {
        return sensorManager;
    }

    public void registerListener() {
        if (sensorManager == null) {
            return;
        }
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            angles[0] = angles[1] = angles[2] = 0f;
            lastTimestamp = 0;
            sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp != 0) {
            float dt = (event.timestamp - lastTimestamp) * NS2S;
            for (int i = 0; i < 3; i++) {
                angles[i] += (float) Math.toDegrees(event.values[i] * dt);
            }
            int x = (int) angles[0];
            int y = (int) angles[1];
            int z = (int) angles[2];
            if ((x != 0 || y != 0 || z != 0) && listener != null) {
                listener.onGyroscopeChanged(x, y, z);
            }
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
