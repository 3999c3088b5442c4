package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import org.json.JSONObject;

/**
 * 把广告曝光/点击事件转发给接入方配置的第三方统计（YGSdkParams.thirdPartyStatisticsClass）。
 * 未配置或实例化失败时不转发。
 */
public final class ExtraEventReporter {

    private static final ExtraEventReporter INSTANCE = new ExtraEventReporter();

    private EventCallback callback;
    private boolean resolved;

    private ExtraEventReporter() {
    }

    public static ExtraEventReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, String eventName, JSONObject properties) {
        EventCallback target = resolve();
        if (target != null) {
            target.onEvent(context, eventName, properties);
        }
    }

    private synchronized EventCallback resolve() {
        if (!resolved) {
            resolved = true;
            YGSdkParams config = AdSdk.getConfig();
            Class<? extends EventCallback> clazz = config != null ? config.getThirdPartyStatisticsClass() : null;
            if (clazz != null) {
                try {
                    callback = clazz.newInstance();
                } catch (Throwable ignored) {
                    callback = null;
                }
            }
        }
        return callback;
    }
}
