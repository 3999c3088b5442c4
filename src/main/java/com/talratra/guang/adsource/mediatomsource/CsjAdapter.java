package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告源接入
 */
public class CsjAdapter extends AdConfig {

    @Override
    public String getSourceType() {
        return "CSJ";
    }

    @Override
    public void init(Context context, YGSdkParams params) {
        String appId = appIdOf(params.getCsjAppId(), params, "CSJ");
        if (TextUtils.isEmpty(appId)) {
            Logger4.error(null, "穿山甲 sdk 初始化失败，appid 为空");
            initFailed();
            return;
        }
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).appName(params.getAppName()).debug(params.isDebug()).build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                initSucceed();
            }

            @Override
            public void fail(int code, String msg) {
                Logger4.error(null, "穿山甲 sdk 初始化失败 code=" + code + " msg=" + msg);
                initFailed();
            }
        });
    }

    @Override
    public boolean isVideoAd(int adType) {
        return adType == 4 || adType == 5;
    }
}
