package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 快手广告源的加载器工厂：只接 "KuaiShou"（忽略大小写）；本版本支持信息流（广告类型 1）、插屏（2）、激励视频（4）、全屏视频（5）与 Draw 视频（12）。
 */
public class KuaiShouAdLoaderGenerator implements AdLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdConfig adSource, PositionConfigBean.AdConfigItem item,
                                 AdCallback adCallback, AdLoadOptions options, String loadKey) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        String tag = "ygsdk_AD_LOAD_" + loadKey + "_DEBUGGING";
        if (!"KuaiShou".equalsIgnoreCase(sourceType) || item == null) {
            Logger4.warn(tag, "sourceType : " + sourceType + " is not KuaiShou, return");
            return null;
        }
        AdLoaderConfig config = options instanceof AdLoaderConfig ? (AdLoaderConfig) options : null;
        AdLoader loader;
        if (item.adType == 1) {
            loader = new KuaiShouFeedAdLoader(context, adSource, item, null, config, loadKey);
        } else if (item.adType == 2) {
            loader = new KuaishouInterstitialLoader(context, adSource, item, null, config, loadKey);
        } else if (item.adType == 4) {
            loader = new KuaiShouRewardVideoLoader(context, adSource, item, null, config, loadKey);
        } else if (item.adType == 5) {
            loader = new KuaiShouFullScreenLoader(context, adSource, item, null, config, loadKey);
        } else if (item.adType == 12) {
            loader = new KuaiShouDrawLoader(context, adSource, item, adCallback, options, loadKey);
        } else {
            Logger4.warn(tag, "KuaiShou loader create failed, adType :" + item.adType + " is not support in this version");
            return null;
        }
        loader.setup(adSource, item.adId, item.adType, item.priority, item.weight, loadKey, adCallback);
        return loader;
    }
}
