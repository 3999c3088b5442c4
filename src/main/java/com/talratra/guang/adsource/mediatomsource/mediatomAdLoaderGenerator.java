package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Mediatom 广告源的加载器工厂：只接 "Mediatom"（忽略大小写）；本版本支持信息流（广告类型 1，同穿山甲）、插屏（2）、开屏（3）、激励视频（4），
 * 其他广告类型分层时跳过该代码位。
 */
public class mediatomAdLoaderGenerator implements AdLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdConfig adSource, PositionConfigBean.AdConfigItem item,
                                 AdCallback adCallback, AdLoadOptions options, String loadKey) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        String tag = "ygsdk_AD_LOAD_" + loadKey + "_DEBUGGING";
        if (!"Mediatom".equalsIgnoreCase(sourceType)) {
            Logger4.warn(tag, "sourceType : " + sourceType + " is not Mediatom, return");
            return null;
        }
        int adType = item != null ? item.adType : -1;
        AdLoaderConfig config = options instanceof AdLoaderConfig ? (AdLoaderConfig) options : null;
        AdLoader loader;
        if (adType == 1) {
            loader = new MediatomFeedLoader(context, adSource, item, null, config, loadKey);
        } else if (adType == 2) {
            loader = new MediatomInterstitialLoader(context, adSource, item, null, config, loadKey);
        } else if (adType == 3) {
            loader = new MediatomSplashLoader(context, adSource, item, null, config, loadKey);
        } else if (adType == 4) {
            loader = new MediatomRewardVideoLoader(context, adSource, item, null, config, loadKey);
        } else {
            Logger4.warn(tag, "Mediatom loader create failed, adType :" + adType + " is not support in this version");
            return null;
        }
        loader.setup(adSource, item.adId, item.adType, item.priority, item.weight, loadKey, adCallback);
        return loader;
    }
}
