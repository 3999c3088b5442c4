package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;

/**
 * 百度广告源接入
 */
public class BaiduAdapter extends AdConfig {

    @Override
    public String getSourceType() {
        return "baidu";
    }

    @Override
    public void init(Context context, YGSdkParams params) {
        String appId = appIdOf(params.getBaiduAppId(), params, "baidu");
        if (TextUtils.isEmpty(appId)) {
            Logger4.error(null, "百度 sdk 初始化失败，appid 为空");
            initFailed();
            return;
        }
        boolean ok = new BDAdConfig.Builder().setAppName(params.getAppName()).setAppsid(appId).build(context).init();
        if (ok) {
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
