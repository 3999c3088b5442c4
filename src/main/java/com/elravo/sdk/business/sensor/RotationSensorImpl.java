/*
 * Detects a device turn from gyroscope events by integrating angular velocity into per-axis
 * degrees and comparing the axis chosen by SensorParams.type against its threshold. Crossing the
 * threshold latches triggered and reports the turn. Events are ignored until setSensorParams is
 * called. On each processed event, onAngleChanged lets a listener poll getAnglePercent or
 * getNowAngle for progress.
 */
package com.elravo.sdk.business.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.adn.extend.ShakeParams;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.util.TaskExecutor;

public class RotationSensorImpl implements SensorHandler {
    private static final String TAG = "spl_rotation_sensor_impl";
    /**
     * Gyroscope timestamps are in nanoseconds, so this turns a timestamp gap into seconds.
     */
    private static final float NANOS_TO_SECONDS = 1.0f / 1000000000.0f;

    /**
     * Running sum of radians turned about x, y and z.
     */
    private final float[] accumulatedRotation = new float[3];
    private long lastTimestamp;
    private float anglePercent;
    private long startTime;
    private long turnDuration;
    @Nullable
    private float[] initialAngles = null;
    @NonNull
    private float[] currentAngles = new float[3];
    private boolean triggered = false;

    @Nullable
    private SensorParams sensorParams;

    @Nullable
    private final RotationCallback callback;

    public RotationSensorImpl(@Nullable RotationCallback callback) {
        this.callback = callback;
    }

    /**
     * Builds the report on the calling thread so it holds the angles at trigger time, then posts
     * the callback. The posted task drops the report if reset cleared initialAngles before it ran.
     */
    private void notifyTurn() {
        if (callback != null) {
            final ShakeParams params = new ShakeParams();
            params.clickType = ShakeParams.ClickType.TURN;
            params.turnX = (int) currentAngles[0] - initialAngles[0];
            params.turnY = (int) currentAngles[1] - initialAngles[1];
            params.turnZ = (int) currentAngles[2] - initialAngles[2];
            params.turnTime = turnDuration;
            TaskExecutor.post(2, new Runnable() {
                @Override
                public void run() {
                    if (initialAngles == null) {
                        return;
                    }
                    callback.onRotate(params);
                }
            });
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public final void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }

    @Override
    public final void reset() {
        currentAngles = new float[3];
        initialAngles = null;
        lastTimestamp = 0;
        startTime = 0;
        anglePercent = 0;
    }

    public final float getAnglePercent() {
        return anglePercent;
    }

    /**
     * Type 2 gives the turn about x, 3 about y and 4 about z, measured from the first integrated
     * event. Any other type, or no start yet, gives 0, so that setting never triggers.
     */
    public final float getNowAngle() {

        if (initialAngles == null || sensorParams == null) {
            return 0.0f;
        }

        switch (sensorParams.type) {
            case 2:
                return (int) currentAngles[0] - initialAngles[0];
            case 3:
                return (int) currentAngles[1] - initialAngles[1];
            case 4:
                return (int) currentAngles[2] - initialAngles[2];
            default:
                return 0;
        }
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // reset does not clear this latch; only setTriggered(false) does.
        if (triggered) {
            return;
        }

        if (sensorParams == null || sensorEvent == null) {
            return;
        }

        final Sensor sensor = sensorEvent.sensor;
        if (sensor == null || sensor.getType() != Sensor.TYPE_GYROSCOPE) {
            return;
        }


        // Read before this event is integrated, so the threshold test and anglePercent use the
        // angle from the previous event.
        float nowAngle = getNowAngle();


        // integrate the angular velocity over time to get the rotation angle on each axis
        if (lastTimestamp != 0) {

            // Example: a 20 ms gap gives dT 0.02, and 1.5 rad/s on x adds 0.03 rad, about 1.7
            // degrees.
            float dT = (sensorEvent.timestamp - lastTimestamp) * NANOS_TO_SECONDS;

            accumulatedRotation[0] += sensorEvent.values[0] * dT;
            accumulatedRotation[1] += sensorEvent.values[1] * dT;
            accumulatedRotation[2] += sensorEvent.values[2] * dT;

            float xAngle = (float) Math.toDegrees(accumulatedRotation[0]);
            float yAngle = (float) Math.toDegrees(accumulatedRotation[1]);
            float zAngle = (float) Math.toDegrees(accumulatedRotation[2]);

            if (startTime == 0
                    && (Math.abs(xAngle) > 5
                    || Math.abs(yAngle) > 5
                    || Math.abs(zAngle) > 5)) {
                startTime = System.currentTimeMillis();
            }

            // The first integrated event sets the reference that getNowAngle measures from.
            if (initialAngles == null) {
                initialAngles = new float[]{xAngle, yAngle, zAngle};
            }
            currentAngles[0] = xAngle;
            currentAngles[1] = yAngle;
            currentAngles[2] = zAngle;
            // Example: with threshold 30, an angle of -31 fires and exactly 30 does not.
            if (Math.abs(nowAngle) > sensorParams.angleThreshold) {
                triggered = true;

                RunLog.d(TAG, "通过判断[角度]触发Rotation,当前最大角度:" + nowAngle);

                // Milliseconds from the first movement past 5 degrees to the trigger.
                turnDuration = System.currentTimeMillis() - startTime;
                notifyTurn();
            }
        }
        lastTimestamp = sensorEvent.timestamp;
        // Example: angle 15 with threshold 30 gives 0.5.
        anglePercent = Math.abs(nowAngle / sensorParams.angleThreshold);
        if (callback != null) {
            callback.onAngleChanged();
        }

    }


    public void setSensorParams(SensorParams params) {
        this.sensorParams = params;
    }


    public interface RotationCallback {

        void onRotate(@NonNull ShakeParams shakeParams);

        void onAngleChanged();
    }

}
