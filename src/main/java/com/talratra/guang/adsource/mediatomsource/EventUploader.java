package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 上报加载流程中的错误（如广告位配置请求失败，type 3），经 common_error_event 事件发出。
 */
public final class EventUploader {

    private static volatile EventUploader instance;

    private EventUploader() {
    }

    public static EventUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader();
                }
            }
        }
        return instance;
    }

    public void upload(int type, String positionId, String sourceId, String placementId, String msg) {
        StringBuilder info = new StringBuilder();
        info.append(positionId);
        if (sourceId != null && !sourceId.isEmpty()) {
            info.append(' ').append(sourceId);
        }
        if (placementId != null && !placementId.isEmpty()) {
            info.append(' ').append(placementId);
        }
        info.append(' ').append(msg);
        AdStatisticsReporter.reportCommonError(type, info.toString());
    }
}
