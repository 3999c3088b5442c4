/*
 * Scales the insurance ad cache size by memory pressure. Memory status callbacks are counted while
 * the status stays the same, and each run of equal statuses is mapped to a multiple that is pushed
 * to InsuranceAdCache at most once. Status 4 takes effect at once, and other statuses wait for a
 * configured number of repeats. init must run first: it reads the repeat threshold and the three
 * multiples from config, registers with MemoryMonitor2 when dynamic calculation is enabled, and
 * subscribes to config changes that reload these values and register or unregister the listener.
 */
package com.elravo.sdk.business.cache;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.service.MemoryMonitor2;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.util.FloatParser;
import com.elravo.sdk.util.StringUtils2;
import com.elravo.sdk.util.TaskExecutor;

public class CacheInitializer implements MemoryMonitor2.MemoryStatusListener {

    private static final String TAG = "SdkInsuranceCacheMaxSizeCalculator";

    /**
     * 需要多次回调后，再调整MaxSize
     * 调用回调次数大于delayNotifyTimes，也不会再调整MaxSize
     */
    private int sameStatusTimes = 0;
    /**
     * Consecutive equal-status callbacks needed before a status other than 4 triggers. It is
     * reloaded at init and whenever its config key changes.
     */
    private int delayNotifyTimes = 1;

    private static final String DEFAULT_MULTIPLES = "0.6,0.2,0.01";
    private static final float DEFAULT_MODERATE_MULTIPLE = 0.6f;
    private static final float DEFAULT_LOW_MULTIPLE = 0.2f;
    private static final float DEFAULT_CRITICAL_MULTIPLE = 0.01f;
    private static final float NORMAL_MULTIPLE = 1;
    private static final int DEFAULT_TIMES_THRESHOLD = 1;

    private float mMemoryModerateMultiple = DEFAULT_MODERATE_MULTIPLE;
    private float mMemoryLowMultiple = DEFAULT_LOW_MULTIPLE;
    private float mMemoryCriticalMultiple = DEFAULT_CRITICAL_MULTIPLE;

    /**
     * Status from the previous callback, compared with the new one to detect a change and restart
     * the count.
     */
    private int mLastMemoryStatus = 0;
    /**
     * Set once a trigger is decided for the current run of equal statuses, and cleared when the
     * status changes.
     */
    private boolean mMaxSizeNotified = false;

    // 上一次触发MaxSize变更时候对应的MemoryStatus
    private int mLastNotifyMemoryStatus = 0;


    /**
     * Expects three comma-separated values in moderate, low, critical order. If anything throws,
     * for example because there are fewer than three parts, all three values go back to the
     * defaults, so a partial assignment made before the failure is undone.
     */
    private void loadMultiples() {
        String cacheMaxSizeMultipleCfg = ServiceLocator.getAdContext().getConfig()
                .getString("exload_cache_size_multiple", DEFAULT_MULTIPLES);

        try {
            String[] multipleStrs = StringUtils2.split(cacheMaxSizeMultipleCfg, ",");

            mMemoryModerateMultiple = FloatParser.parseFloat(multipleStrs[0], DEFAULT_MODERATE_MULTIPLE);
            mMemoryLowMultiple = FloatParser.parseFloat(multipleStrs[1], DEFAULT_LOW_MULTIPLE);
            mMemoryCriticalMultiple = FloatParser.parseFloat(multipleStrs[2], DEFAULT_CRITICAL_MULTIPLE);

            RunLog.d(TAG, "updateCacheMaxSizeMultiple, mMemoryModerateMultiple: " + mMemoryModerateMultiple
                    + ", mMemoryLowMultiple: " + mMemoryLowMultiple + ", mMemoryCriticalMultiple: " + mMemoryCriticalMultiple);
        } catch (Throwable t) {
            RunLog.e(TAG, "updateCacheMaxSizeMultiple error", t);
            mMemoryModerateMultiple = DEFAULT_MODERATE_MULTIPLE;
            mMemoryLowMultiple = DEFAULT_LOW_MULTIPLE;
            mMemoryCriticalMultiple = DEFAULT_CRITICAL_MULTIPLE;
        }
    }

    private boolean isDynCalcEnabled() {
        return ServiceLocator.getAdContext().getConfig().getInt("exload_cache_size_dyn_calc_enable", 0) == 1;
    }

    private int loadTimesThreshold() {
        return ServiceLocator.getAdContext().getConfig().getInt("exload_same_memory_status_times_threshold", DEFAULT_TIMES_THRESHOLD);
    }

    @Override
    public void onMemoryStatusChanged(int newStatus) {
        if (mLastMemoryStatus != newStatus) {
            sameStatusTimes = 0;

            //更新了MemoryStatus时，重置通知状态为false
            mMaxSizeNotified = false;
        }
        sameStatusTimes++;
        float multiple = NORMAL_MULTIPLE;
        boolean needTrigger = false;

        // Once this run has triggered, further equal statuses only grow the count and return.
        if (mMaxSizeNotified) {
            RunLog.d(TAG, "onMemoryStatusUpdate, newStatus: " + newStatus + ", needTrigger: " + needTrigger
                    + " , multiple: " + NORMAL_MULTIPLE + " ,times: " + sameStatusTimes);
            //通知过MaxSize了，不再通知
            mLastMemoryStatus = newStatus;
            return;
        }

        // Worked example with threshold 2 and default multiples: statuses 3, 3 give counts 1 and
        // 2, and the second call triggers with 0.2. A status that is neither 2, 3 nor 4 keeps the
        // multiple at 1, which restores the normal size.
        if (newStatus == 4) {
            //内存紧张时不等待次数阈值，立即触发
            needTrigger = true;
            multiple = mMemoryCriticalMultiple;
        } else if (sameStatusTimes >= delayNotifyTimes) {
            if (newStatus == 3) {
                multiple = mMemoryLowMultiple;
            } else if (newStatus == 2) {
                multiple = mMemoryModerateMultiple;
            }
            needTrigger = true;
        }
        RunLog.d(TAG, "onMemoryStatusUpdate, newStatus: " + newStatus + ", needTrigger: " + needTrigger
                + ", multiple: " + multiple + " ,times: " + sameStatusTimes);

        if (needTrigger) {
            // Skips the cache call when the last applied multiple came from the same status.
            // Example with threshold 2: status 3 triggers, then a single 1 does not trigger, then
            // 3, 3 triggers again but is skipped because 3 was the last status notified.
            if (mLastNotifyMemoryStatus != newStatus) {
                RunLog.d(TAG, "onMemoryStatusUpdate, do notifyMaxSizeChange, newStatus: " + newStatus
                        + " ,lastNotifyMemoryStatus: " + mLastNotifyMemoryStatus);
                notifyMaxSizeChange(multiple);
                mLastNotifyMemoryStatus = newStatus;
            } else {
                RunLog.d(TAG, "onMemoryStatusUpdate, do not notifyMaxSizeChange, because lastNotifyMemoryStatus has the same value as newStatus: " + newStatus);
            }
            // Set even when the notify was skipped, so the rest of this run returns early.
            mMaxSizeNotified = true;
        }
        mLastMemoryStatus = newStatus;
    }

    private void notifyMaxSizeChange(float multiple) {
        InsuranceAdCache.getInstance().setSizeMultiple(multiple);
    }

    public void init() {
        // The threshold and multiples are loaded before registering, so the first callback already
        // uses the configured values.
        delayNotifyTimes = loadTimesThreshold();

        loadMultiples();

        // Registers only if enabled now. Later toggles are handled by the config callback below.
        if (isDynCalcEnabled()) {
            MemoryMonitor2.getInstance().addListener(this);
        }

        ServiceLocator.getAdContext().getConfig().addParamCallback(new ServerConfig.ParamCallback("exload_cache_size_dyn_calc_enable", "exload_cache_size_multiple", "exload_same_memory_status_times_threshold") {
            @Override
            public void onValueChanged(String key, Object value) {
                RunLog.d(TAG, "onConfigUpdated, key: " + key + ", value: " + value);

                // Ignores value and re-reads the flag from config. Only this key's listener add or
                // remove goes through TaskExecutor.post; the other two keys reload directly on the
                // callback's thread.
                if ("exload_cache_size_dyn_calc_enable".equals(key)) {
                    TaskExecutor.post(1, new Runnable() {
                        @Override
                        public void run() {
                            if (isDynCalcEnabled()) {
                                MemoryMonitor2.getInstance().addListener(CacheInitializer.this);
                            } else {
                                MemoryMonitor2.getInstance().removeListener(CacheInitializer.this);
                            }
                        }
                    }, false);
                } else if ("exload_cache_size_multiple".equals(key)) {
                    loadMultiples();
                } else if ("exload_same_memory_status_times_threshold".equals(key)) {
                    delayNotifyTimes = loadTimesThreshold();
                }
            }
        });
    }
}
