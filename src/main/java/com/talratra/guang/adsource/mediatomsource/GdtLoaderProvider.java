/*
 * Creates an ad loader only when the config's source type is GDT, ignoring case, by handing off to
 * GdtLoaders. Otherwise it logs why and returns null, as it also does when no loader exists for
 * the ad type.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class GdtLoaderProvider implements AdLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem positionConfigItem, AdCallback mulAdLoadManager, AdLoadOptions config, String adId) {
        String str;
        int i = -1;
        if (adConfig != null) {
            str = adConfig.getSourceType();
        } else {
            // A null config gives an empty source type, which fails the GDT check below.
            str = "";
        }
        if (positionConfigItem != null) {
            i = positionConfigItem.adType;
        }
        String str2 = "ygsdk_AD_LOAD_" + adId + "_DEBUGGING";
        if (!str.equalsIgnoreCase("GDT")) {
            Logger4.debug(str2, "sourceType : " + str + " is not gdt, return");
            return null;
        }
        AdLoader adLoader = GdtLoaders.createAdLoader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
        if (adLoader == null) {
            // A null also comes back when the source type differs from "GDT" only in case, because
            // GdtLoaders matches it exactly. Such a case is logged here as an unsupported ad type.
            Logger4.warn(str2, "GDT loader create failed, adType :" + i + " is not support in this version");
            return null;
        }
        return adLoader;
    }
}
