package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 快手广告源的加载器工厂：只接 "KuaiShou"（忽略大小写）；本版本支持激励视频（广告类型 4）。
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
        if (item.adType != 4) {
            Logger4.warn(tag, "KuaiShou loader create failed, adType :" + item.adType + " is not support in this version");
            return null;
        }
        KuaiShouRewardLoader loader = new KuaiShouRewardLoader();
        loader.setup(adSource, item.adId, item.adType, item.priority, item.weight, loadKey, adCallback);
        return loader;
    }
}
