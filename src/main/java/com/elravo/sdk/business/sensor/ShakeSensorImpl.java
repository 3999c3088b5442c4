/*
 * Decides when a shake has happened from accelerometer and gyroscope events, using four settings
 * from setData: acceleration magnitude, rotation angle in degrees, hold time and action duration.
 * A strong accelerometer sample starts evaluateShake. evaluateShake either fires at once, checks
 * the angle at once, or schedules delayedCheck after the hold time. Gyroscope events integrate the
 * angles those checks compare, and they decide alone when acceleration is off. The fields are
 * shared by the sensor callbacks and the delayed task. A shake latches triggered, and later events
 * are ignored until setTriggered(false).
 */
package com.elravo.sdk.business.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.adn.extend.ShakeParams;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.util.FloatParser;
import com.elravo.sdk.util.StringUtils2;
import com.elravo.sdk.util.TaskExecutor;

public class ShakeSensorImpl implements SensorHandler {

    private static final String TAG = "spl_shake_sensor_impl";
    private static final float NANOS_TO_SECONDS = 1.0f / 1000000000.0f;
    /**
     * Used when acceleration is needed but the configured threshold counts as off.
     */
    public static final float DEFAULT_SHAKE_ACCELERATION_THRESHOLD = 13.0f;
    /**
     * Thresholds at or below this count as off, since a resting device already reads about 9.8
     * from gravity.
     */
    public static final float ACC_THRESHOLD_LOW = 10.0f;
    /**
     * Acceleration 10, which counts as off, followed by angle, hold seconds and action seconds,
     * all 0.
     */
    public static final float[] DEFAULT_PARAMS = new float[]{10.0f, 0.0f, 0.0f, 0.0f};

    private boolean triggered = false;
    private long lastGyroTimestamp;
    @Nullable
    private float[] initialAngles = null;
    /**
     * Angles at the start of a hold window, captured by the first gyroscope event after
     * evaluateShake clears them.
     */
    @Nullable
    private float[] holdAngles = null;
    @NonNull
    private float[] currentAngles = new float[3];
    private float currentAcc;
    /**
     * Largest positive reading per axis since reset; an axis that only reads negative stays 0.
     */
    public float maxAccX, maxAccY, maxAccZ;
    private long lastSampleTime;
    /**
     * Set while a decision runs or waits, so further strong samples do not restart it.
     */
    private boolean evaluating = false;
    /**
     * Set while delayedCheck is scheduled; quiet stretches are timed only then.
     */
    private boolean pendingCheck = false;

    private float accThreshold;
    private float angleThreshold;
    private long holdTime;
    private long actionDuration;

    /**
     * Length in milliseconds of the current run of below-threshold samples.
     */
    private long totalBelowTime;
    private long maxBelowTime;

    private final float[] accumulatedRotation = new float[3];

    @Nullable
    private final ShakeCallback callback;

    public ShakeSensorImpl(@Nullable ShakeCallback callback) {
        this.callback = callback;
    }

    @NonNull
    private static float[] parseParams(@Nullable String params) {

        float[] res = DEFAULT_PARAMS.clone();

        if (StringUtils2.isNotEmpty(params)) {
            String[] strings = params.split(",");

            for (int i = 0; i < Math.min(strings.length, res.length); i++) {
                String s = strings[i];
                float v = FloatParser.parseFloat(s, 0.0f);
                if (v >= 0.0f) {
                    res[i] = v;
                }
            }
        }
        return res;
    }

    /**
     * 触发摇一摇
     */
    private void notifyShake() {
        // Set before the callback, so events arriving meanwhile are ignored.
        triggered = true;
        if (callback != null) {
            // The maxima are read when the task runs, not when the shake fired.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    final ShakeParams params = new ShakeParams();
                    params.clickType = ShakeParams.ClickType.SHACK;
                    params.shackMaxAccX = maxAccX;
                    params.shackMaxAccY = maxAccY;
                    params.shackMaxAccZ = maxAccZ;
                    callback.onShake(params);
                }
            };
            // Runs inline on the main thread and otherwise hands the report to TaskExecutor.
            if (TaskExecutor.isMainThread()) {
                runnable.run();
            } else {
                TaskExecutor.post(2, runnable);
            }
        }
    }

    /**
     * Runs holdTime after a strong sample. The angle part compares the window's starting angles
     * with the latest ones. The action part passes when no quiet stretch reached actionDuration;
     * for example, 400 ms passes with a longest quiet run of 250 and fails with 400. It then
     * clears the window so a later strong sample can start over.
     */
    private final Runnable delayedCheck = new Runnable() {
        @Override
        public void run() {

            boolean isAngleMatch = false;
            boolean isActionMatch = false;

            if (angleThreshold == 0) {
                isAngleMatch = true;
            } else {
                float maxAngleDiff = SensorUtils.maxAngleDiff(holdAngles, currentAngles);
                isAngleMatch = maxAngleDiff > angleThreshold;
                RunLog.d(TAG, "判断角度，最大角度差:" + maxAngleDiff + " 阈值:" + angleThreshold);
            }

            if (actionDuration == 0) {
                // Passes only if the current quiet run is zero, meaning the last sample was strong
                // or none arrived.
                isActionMatch = totalBelowTime == 0;
            } else {
                isActionMatch = maxBelowTime < actionDuration;
            }

            RunLog.d(TAG, "执行操作时间判断 ,加速度:" + currentAcc + " 加速度是否符合要求:" + isActionMatch + "角度是否符合要求:" + isAngleMatch);

            if (isAngleMatch && isActionMatch) {
                RunLog.d(TAG, "通过判断[加速度+操作时间" + (angleThreshold != 0 ? "+角度" : "") + "]触发摇一摇");
                notifyShake();
            }
            pendingCheck = false;
            holdAngles = null;
            evaluating = false;
            totalBelowTime = 0;
            maxBelowTime = 0;
        }
    };

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }

    @Override
    public void reset() {
        currentAngles = new float[3];
        initialAngles = null;
        holdAngles = null;
        lastGyroTimestamp = 0;
        maxAccX = 0;
        maxAccY = 0;
        maxAccZ = 0;
        lastSampleTime = 0L;
        evaluating = false;
        totalBelowTime = 0;
        maxBelowTime = 0;
        pendingCheck = false;
        // Cancels a waiting delayedCheck so it cannot run against cleared state. triggered is left
        // unchanged.
        TaskExecutor.removeRunnable(delayedCheck);
    }

    /**
     * Picks a mode from angleThreshold and holdTime, in degrees and milliseconds.
     */
    private void evaluateShake() {
        evaluating = true;
        //仅加速度判断
        if (angleThreshold == 0 && holdTime == 0) {
            RunLog.d(TAG, "通过判断[加速度]触发摇一摇,当前加速度:" + currentAcc);

            // Acceleration alone fires at once, and evaluating stays set.
            notifyShake();
        } else if (angleThreshold == 0) {
            //校验加速度和操作时间
            totalBelowTime = 0;
            maxBelowTime = 0;
            pendingCheck = true;
            // Cleared so the next gyroscope event captures the window's starting angles.
            holdAngles = null;
            RunLog.d(TAG, holdTime + " 秒后执行[加速度+操作时间]判断");

            // onSensorChanged times the quiet stretches until this runs.
            TaskExecutor.postDelayed(2, delayedCheck, holdTime);
        } else {
            if (holdTime == 0) {
                //校验加速度和角度
                float maxAngleDiff = SensorUtils.maxAngleDiff(initialAngles, currentAngles);
                // Measures from the angles captured after reset. Example: with threshold 30, a
                // largest turn of 31.6 truncates to 31 and fires.
                if (maxAngleDiff > angleThreshold) {
                    RunLog.d(TAG, "通过判断[加速度+角度]触发摇一摇,当前最大角度:" + maxAngleDiff + " 当前加速度:" + currentAcc);

                    notifyShake();
                } else {

                    RunLog.d(TAG, "通过判断[加速度+角度] 不能触发摇一摇，角度不够,当前最大角度:" + maxAngleDiff + " 当前加速度:" + currentAcc);

                    // Cleared so a later strong sample retries once more turning has happened.
                    evaluating = false;
                }
            } else {
                //校验角度的延迟一定时间进行
                totalBelowTime = 0;
                maxBelowTime = 0;
                pendingCheck = true;
                holdAngles = null;
                RunLog.d(TAG, holdTime + " 秒后执行[加速度+角度+操作时间" + "判断");

                // Angle and action are both judged later in delayedCheck.
                TaskExecutor.postDelayed(2, delayedCheck, holdTime);
            }
        }
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (triggered) {
            return;
        }
        Sensor sensor = sensorEvent.sensor;

        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Gap since the previous accelerometer sample, counted as quiet time when this sample
            // is weak.
            long delayTime = SystemClock.uptimeMillis() - lastSampleTime;
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            if (x > maxAccX) {
                maxAccX = x;
            }
            if (y > maxAccY) {
                maxAccY = y;
            }
            if (z > maxAccZ) {
                maxAccZ = z;
            }
            // Magnitude including gravity; (3, 4, 12) gives 13, which meets the default.
            currentAcc = (float) Math.sqrt(x * x + y * y + z * z);
            // Thresholds of 10 or less never count as strong, which leaves the decision to the
            // gyroscope branch.
            boolean isAboveThreshold = accThreshold > ACC_THRESHOLD_LOW && currentAcc >= accThreshold;
            if (isAboveThreshold && !evaluating) {
                evaluateShake();
            }
            if (pendingCheck) {
                // The gap since the previous sample is added to the below-threshold time only when
                // this sample is under the threshold. It resets to zero on a strong sample, so
                // maxBelowTime holds the longest quiet stretch.
                totalBelowTime = isAboveThreshold ? 0 : totalBelowTime + delayTime;
                maxBelowTime = Math.max(totalBelowTime, maxBelowTime);

                RunLog.d(TAG, "操作时间, mTotalBelowTime:" + totalBelowTime + " 低于加速度阈值的持续时间:" + maxBelowTime + " 瞬时加速度:" + currentAcc);

            }
            lastSampleTime = SystemClock.uptimeMillis();
        } else if (sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // The first gyroscope event only primes the timestamp.
            if (lastGyroTimestamp != 0) {
                // integrate the angular velocity over time to get the rotation angle on each axis
                final float dT = (sensorEvent.timestamp - lastGyroTimestamp) * NANOS_TO_SECONDS;
                // Rates are radians per second, so rate times dT adds radians to each axis sum.
                accumulatedRotation[0] += sensorEvent.values[0] * dT;
                accumulatedRotation[1] += sensorEvent.values[1] * dT;
                accumulatedRotation[2] += sensorEvent.values[2] * dT;
                float angleX = (float) Math.toDegrees(accumulatedRotation[0]);
                float angleY = (float) Math.toDegrees(accumulatedRotation[1]);
                float angleZ = (float) Math.toDegrees(accumulatedRotation[2]);
                if (initialAngles == null) {
                    initialAngles = new float[]{angleX, angleY, angleZ};
                }
                if (holdAngles == null) {
                    holdAngles = new float[]{angleX, angleY, angleZ};
                }
                currentAngles[0] = angleX;
                currentAngles[1] = angleY;
                currentAngles[2] = angleZ;

                // angle alone decides when no acceleration threshold and no hold time apply
                boolean onlyGyroEnable = accThreshold <= ACC_THRESHOLD_LOW && holdTime <= 0;

                // After setData, this holds only when the angle threshold is above zero. Example:
                // "0,30,0,0" fires once any axis turns more than 30 whole degrees from the start.
                if (onlyGyroEnable) {
                    float maxAngleDiff = SensorUtils.maxAngleDiff(initialAngles, currentAngles);
                    if (maxAngleDiff > angleThreshold) {
                        RunLog.d(TAG, "通过判断[角度]触发摇一摇,当前最大角度:" + maxAngleDiff);

                        notifyShake();
                    } else {
                        RunLog.d(TAG, "通过判断[角度] 不能触发摇一摇，角度不够,当前最大角度:" + maxAngleDiff);

                    }
                }
            }
            lastGyroTimestamp = sensorEvent.timestamp;
        }
    }


    /**
     * Example: "20,30,1,0.5" gives acceleration 20, angle 30, hold 1000 ms and action 500 ms.
     */
    public void setData(@Nullable String params) {

        RunLog.d(TAG, "原始参数:" + params);

        float[] paramArray = parseParams(params);
        if (paramArray.length == 4) {
            accThreshold = paramArray[0];
            angleThreshold = paramArray[1];
            holdTime = (long) (paramArray[2] * 1000);
            actionDuration = (long) (paramArray[3] * 1000);
        }

        if (angleThreshold < 0) {
            angleThreshold = 0;
        }

        // When the angle is off or a hold window is used, acceleration must be able to fire, so a
        // threshold that counts as off becomes 13. "0,0,0,0" therefore becomes acceleration-only.
        if ((angleThreshold == 0 || holdTime > 0) && accThreshold <= ACC_THRESHOLD_LOW) {
            accThreshold = DEFAULT_SHAKE_ACCELERATION_THRESHOLD;
        }

        // A hold window needs a quiet limit, so 400 ms is used when none is given.
        if (holdTime > 0 && actionDuration <= 0) {
            actionDuration = 400;
        }

        RunLog.d(TAG, "加速度:" + accThreshold);

        RunLog.d(TAG, "转动角度:" + angleThreshold);

        RunLog.d(TAG, "持续停止时间:" + holdTime);

        RunLog.d(TAG, "持续停止时间(检测动作是否持续):" + actionDuration);
    }


    public interface ShakeCallback {

        void onShake(@NonNull ShakeParams shakeParams);
    }

}
