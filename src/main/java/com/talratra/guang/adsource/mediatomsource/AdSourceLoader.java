package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

/**
 * Sigmob 广告源接入
 */
public class AdSourceLoader extends AdConfig {

    private String appId;
    private String appKey;

    public String getAppId() {
        return appId;
    }

    /** 竞价回传价格的加密 key：Sigmob 的 appKey */
    public String getEncryptKey() {
        return appKey;
    }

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
        this.appId = appId;
        this.appKey = appKey;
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
