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
}
