package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 穿山甲广告源的加载器工厂：只接 "CSJ"（忽略大小写）；本版本支持信息流（广告类型 1，自渲染素材）与激励视频（4），
 * 其他广告类型分层时跳过该代码位。
 */
public class CsjAdLoader implements AdLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdConfig adSource, PositionConfigBean.AdConfigItem item,
                                 AdCallback adCallback, AdLoadOptions options, String loadKey) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        String tag = "ygsdk_AD_LOAD_" + loadKey + "_DEBUGGING";
        if (!"CSJ".equalsIgnoreCase(sourceType)) {
            Logger4.warn(tag, "sourceType : " + sourceType + " is not CSJ, return");
            return null;
        }
        int adType = item != null ? item.adType : -1;
        AdLoaderConfig config = options instanceof AdLoaderConfig ? (AdLoaderConfig) options : null;
        AdLoader loader;
        if (adType == 1) {
            loader = new CsjFeedLoader(context, adSource, item, null, config, loadKey);
        } else if (adType == 4) {
            loader = new CsjRewardVideoLoader(context, adSource, item, null, config, loadKey);
        } else {
            Logger4.warn(tag, "CSJ loader create failed, adType :" + adType + " is not support in this version");
            return null;
        }
        loader.setup(adSource, item.adId, item.adType, item.priority, item.weight, loadKey, adCallback);
        return loader;
    }
}
