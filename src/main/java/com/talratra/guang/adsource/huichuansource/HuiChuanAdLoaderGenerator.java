/*
 * Creates an ad loader for a HuiChuan ad source. It checks that the source type is HuiChuan, hands
 * construction to AdLoaderFactory and logs each outcome under a per-load tag. A null return means
 * no loader was made.
 */
package com.talratra.guang.adsource.huichuansource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.mediatomsource.AdCallback;
import com.talratra.guang.adsource.mediatomsource.AdLoadOptions;
import com.talratra.guang.adsource.mediatomsource.AdLoaderFactory;
import com.talratra.guang.adsource.mediatomsource.AdLoaderGenerator;
import com.talratra.guang.adsource.mediatomsource.AdConfig;
import com.talratra.guang.adsource.mediatomsource.Logger4;

public class HuiChuanAdLoaderGenerator implements AdLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdConfig adSource, PositionConfigBean.AdConfigItem adConfig, AdCallback adCallback, AdLoadOptions options, String loadKey) {

        // Null inputs are tolerated here. A null adSource gives an empty type that fails the check
        // below, and a null adConfig gives adType -1, which is only logged.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = adConfig != null ? adConfig.getAdType() : -1;
        // For loadKey "k1" the tag is xmscenesdk_AD_LOAD_k1_DEBUGGING, and a null loadKey puts
        // "null" in its place.
        String tag = "xmscenesdk_AD_LOAD_" + loadKey + "_DEBUGGING";

        Logger4.info(tag, "start create HuiChuan Loader source :" + sourceType + ", adType : " + adType);

        // The match ignores case, so "huichuan" or "HUICHUAN" also passes.
        if (!sourceType.equalsIgnoreCase("HuiChuan")) {
            Logger4.warn(tag, "sourceType : " + sourceType + " is not HuiChuan, return");
            return null;
        }

        AdLoader adLoader = AdLoaderFactory.createLoader(context, adSource, adConfig, adCallback, options, loadKey);

        // A null from the factory is passed straight back to the caller, with only an error log
        // added.
        if (adLoader != null) {
            Logger4.info(tag, "HuiChuan loader create success :" + adLoader.getClass().getSimpleName());
        } else {
            Logger4.error(tag, "HuiChuan loader create failed, adType :" + adType + " is not support in this version");
        }
        return adLoader;
    }
}
