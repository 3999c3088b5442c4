package com.talratra.guang.adsource.mediatomsource;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 高价值广告池 / 兜底池配置的请求与缓存，以及高价值广告池的填充。
 */
public class AdConfigRepository {

    private static final String TAG = "ygsdk_AD_HIGH_ECPM";
    /** 服务端未给过期时间时，配置 30 分钟内有效 */
    private static final long DEFAULT_VALID_MS = 30 * 60 * 1000L;

    private static final AdConfigRepository instance = new AdConfigRepository();

    private AdConfigRepository() {
    }

    public static AdConfigRepository getInstance() {
        return instance;
    }

    public boolean isExpired(HighEcpmPositionConfigBean config) {
        return config == null || System.currentTimeMillis() > config.expireTime;
    }

    /**
     * 请求配置：成功后缓存、更新兜底池配置，回调高价值广告位列表（可能为空列表）。
     */
    public void requestConfig(RequestCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        AdDataRepository.post(AdSdk.getApplication(), AdConstants.PATH_G0, data -> {
            HighEcpmPositionConfigBean config;
            try {
                config = data == null ? null : JSON.parseObject(data.toString(), HighEcpmPositionConfigBean.class);
            } catch (Exception e) {
                callback.onFail(e.getMessage());
                return;
            }
            if (config == null) {
                callback.onFail("empty high ecpm config");
                return;
            }
            long now = System.currentTimeMillis();
            config.requestTime = now;
            if (config.expireTime <= now) {
                config.expireTime = now + DEFAULT_VALID_MS;
            }
            AdConfigCache.cacheHighEcpmConfig(config);
            BottomAdPoolManager.getInstance().updateConfig(config);
            callback.onSuccess(config.highEcpmPositionConfigs != null
                    ? config.highEcpmPositionConfigs : new ArrayList<>());
        }, error -> callback.onFail(error.getMessage()));
    }

    /**
     * 按配置填充高价值广告池，最多同时加载 maxConcurrent 个广告位；配置过期时先重新请求。
     */
    public void fillHighPricePool(int maxConcurrent) {
        HighEcpmPositionConfigBean config = AdConfigCache.getHighEcpmConfig();
        if (!isExpired(config)) {
            fill(config, maxConcurrent);
            return;
        }
        requestConfig(new RequestCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                fill(AdConfigCache.getHighEcpmConfig(), maxConcurrent);
            }

            @Override
            public void onFail(String errorMsg) {
                Logger4.warn(TAG, "请求高价值广告池配置失败：" + errorMsg);
            }
        });
    }

    private void fill(HighEcpmPositionConfigBean config, int maxConcurrent) {
        if (config == null || config.highEcpmPositionConfigs == null) {
            return;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> queue = new LinkedList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : config.highEcpmPositionConfigs) {
            if (item != null && item.isSuccess()) {
                queue.add(item);
            }
        }
        int count = Math.min(Math.max(maxConcurrent, 1), queue.size());
        for (int i = 0; i < count; i++) {
            loadNext(queue, config);
        }
    }

    /** 取队首的广告位加载，结束后接着加载下一个 */
    private void loadNext(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> queue, HighEcpmPositionConfigBean config) {
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item;
        synchronized (queue) {
            if (queue.isEmpty()) {
                return;
            }
            item = queue.remove(0);
        }
        Logger4.log(TAG, "开始填充高价值广告池，物理广告位：" + item.getAdPosId() + "，广告类型：" + item.getAdPositionType());
        AdWorker worker = new AdWorker(AdSdk.getApplication(), new AdPositionParams(item.getAdPosId()), null,
                new AdWorkerListener() {
                    @Override
                    public void onAdLoaded() {
                        loadNext(queue, config);
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        loadNext(queue, config);
                    }
                });
        worker.fillHighEcpmPool(item, config.requestTime, config.expireTime);
    }
}
