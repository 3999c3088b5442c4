package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 飞梭广告源的加载器工厂：只接 "FeiSuo"（忽略大小写）。飞梭广告由 AdxSdk 插件加载，插件未提供加载入口
 * （{@link com.zm.fissionsdk.api.FissionSdk#getLoadManager()} 为 null）时各广告类型都不支持，分层时跳过该代码位。
 */
public class FeiSuoAdLoader implements AdLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdConfig adSource, PositionConfigBean.AdConfigItem item,
                                 AdCallback adCallback, AdLoadOptions options, String loadKey) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        String tag = "ygsdk_AD_LOAD_" + loadKey + "_DEBUGGING";
        if (!"FeiSuo".equalsIgnoreCase(sourceType)) {
            Logger4.warn(tag, "sourceType : " + sourceType + " is not FeiSuo, return");
            return null;
        }
        Logger4.warn(tag, "FeiSuo loader create failed, adType :" + (item != null ? item.adType : -1) + " is not support in this version");
        return null;
    }
}
