package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    public static AdLoader createLoader(Context context, AdConfig adSource, PositionConfigBean.AdConfigItem item, AdCallback adCallback, AdLoadOptions adLoadOptions, String text4Log) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = item != null ? item.getAdType() : -1;
        switch (sourceType) {
            case "HuiChuan":
                if (adType == 1) {
                    return new HuiChuanNativeLoader(context, adSource, item, adCallback, adLoadOptions, text4Log);
                } else if (adType == 2) {
                    return new HuiChuanInterLoader(context, adSource, item, adCallback, adLoadOptions, text4Log);
                } else if (adType == 3) {
                    return new NoahSplashLoader(context, adSource, item, adCallback, adLoadOptions, text4Log);
                } else if (adType == 4) {
                    return new HuiChuanRewardLoader(context, adSource, item, adCallback, adLoadOptions, text4Log);
                } else if (adType == 5) {
                    return new HuiChuanFullVideoLoader(context, adSource, item, adCallback, adLoadOptions, text4Log);
                } else if (adType == 11) {
                    return new HuiChuanNativeLoader2(context, adSource, item, adCallback, adLoadOptions, text4Log);
                } else if (adType == 12) {
                    return new HuiChuanDrawLoader(context, adSource, item, adCallback, adLoadOptions, text4Log);
                } else {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * 广告替换用：按代码位配置创建该广告源（item 的平台名）的加载器，同分层构造时的做法
     * （{@link AdSourceRegistry} 中注册的加载器工厂，未配置广告类型时取广告位类型），并挂到 adWorker 上。
     * 广告源未接入、初始化失败、不支持该广告类型或 item 不是策略中的代码位配置时返回 null。
     * 加载器没有单独的超时、物理位与缓存个数设置，timeout、adPosId、cacheCount 不使用。
     */
    public static AdLoader create(String sessionId, Context context, PositionConfigBean.PositionConfigItem item, AdCallback adCallback,
                                  AdWorkerParams params, PositionConfigBean positionConfig, long timeout, String adPosId,
                                  AdWorker adWorker, int cacheCount) {
        if (!(item instanceof PositionConfigBean.AdConfigItem)) {
            return null;
        }
        PositionConfigBean.AdConfigItem configItem = (PositionConfigBean.AdConfigItem) item;
        if (configItem.adType == 0 && positionConfig != null) {
            configItem.adType = positionConfig.getAdPositionType();
        }
        AdConfig source = AdSourceRegistry.getSource(configItem.sourceType);
        AdLoaderGenerator generator = AdSourceRegistry.getGenerator(configItem.sourceType);
        if (source == null || generator == null || source.isInitFailed()) {
            return null;
        }
        AdLoadOptions options = params instanceof AdLoadOptions ? (AdLoadOptions) params : null;
        AdLoader loader = generator.createLoader(context, source, configItem, adCallback, options, sessionId);
        if (loader != null) {
            loader.setTargetWorker(adWorker);
            loader.setLoadWorker(adWorker);
        }
        return loader;
    }
}
