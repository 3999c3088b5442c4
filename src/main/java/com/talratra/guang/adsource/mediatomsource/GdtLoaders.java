/*
 * Picks a concrete GDT loader class from the position's ad type. It returns null for any other
 * source type, for a null config, or for an ad type that has no loader.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class GdtLoaders {
    public static AdLoader createAdLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem positionConfigItem, AdCallback mulAdLoadManager, AdLoadOptions config, String adId) {
        String str;
        if (adConfig != null) {
            str = adConfig.getSourceType();
        } else {
            str = "";
        }
        // Stays -1 when no position item is given; -1 matches no case, so the result is null.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.adType;
        }
        str.hashCode();
        // Exact, case-sensitive match; a null adConfig gives "" here and so returns null.
        if (str.equals("GDT")) {
            // Types 3, 22 and 23 are tested before the switch, which covers 6 through 13. Every
            // loader gets the same six arguments unchanged.
            if (adType == 3) {
                return new GdtType3Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
            }
            if (adType == 22) {
                return new GdtType22Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
            }
            if (adType == 23) {
                return new GdtType23Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
            }
            switch (adType) {
                case 6:
                    return new GdtType6Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
                case 7:
                    return new GdtType7Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
                case 8:
                    return new GdtType8Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
                case 9:
                    return new GdtType9Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
                case 10:
                    return new GdtType10Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
                case 11:
                    return new GdtType11Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
                case 12:
                    return new GdtType12Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
                case 13:
                    return new GdtType13Loader(context, adConfig, positionConfigItem, mulAdLoadManager, config, adId);
                // Any other type returns null: adType 4 lands here, while adType 9 gives a
                // GdtType9Loader.
                default:
                    return null;
            }
        }
        return null;
    }
}
