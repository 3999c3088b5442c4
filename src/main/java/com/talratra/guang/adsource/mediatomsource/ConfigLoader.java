package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 获取广告位配置：使用 AdConfigCache 中已缓存的配置回调；无配置（或要求强制请求而无新配置）时回调失败。
 * 回调在后台线程执行。
 */
public final class ConfigLoader {

    private static volatile ConfigLoader instance;

    private ConfigLoader() {
    }

    public static ConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }
        return instance;
    }

    public void request(ConfigRequest request) {
        TaskExecutor.post(() -> doRequest(request));
    }

    private void doRequest(ConfigRequest request) {
        AdConfigCallback callback = request.getCallback();
        if (callback == null) {
            return;
        }
        PositionConfigBean config = AdConfigCache.getPositionConfig(request.getPositionId());
        if (config != null) {
            callback.onConfigLoaded(config);
        } else {
            callback.onFailed(-1, "广告位[" + request.getPositionId() + "]配置为空");
        }
    }
}
