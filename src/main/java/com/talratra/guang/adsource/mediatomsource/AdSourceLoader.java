package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

/**
 * Sigmob 广告源接入
 */
public class AdSourceLoader extends AdConfig {

    @Override
    public String getSourceType() {
        return "Sigmob";
    }

    @Override
    public void init(Context context, YGSdkParams params) {
        String appId = appIdOf(params.getSigmobAppId(), params, "Sigmob");
        if (TextUtils.isEmpty(appId)) {
            Logger4.error(null, "Sigmob sdk 初始化失败，appid 为空");
            initFailed();
            return;
        }
        String appKey = params.getSigmobAppKey();
        if (WindAds.sharedAds().startWithOptions(context, new WindAdOptions(appId, appKey == null ? "" : appKey))) {
            initSucceed();
        } else {
            initFailed();
        }
    }

    @Override
    public boolean isVideoAd(int adType) {
        return adType == 4 || adType == 5;
    }
}
