package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 穿山甲广告源的加载器工厂：只接 "CSJ"（忽略大小写）。本版本还没有该广告源的加载器，各广告类型都不支持，
 * 分层时跳过该代码位。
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
        Logger4.warn(tag, "CSJ loader create failed, adType :" + (item != null ? item.adType : -1) + " is not support in this version");
        return null;
    }
}
