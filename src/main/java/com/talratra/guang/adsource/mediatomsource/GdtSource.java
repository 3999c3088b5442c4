package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * 广点通广告源接入
 */
public class GdtSource extends AdConfig {

    @Override
    public String getSourceType() {
        return "GDT";
    }

    @Override
    public void init(Context context, YGSdkParams params) {
        String appId = appIdOf(params.getGdtAppId(), params, "GDT");
        if (TextUtils.isEmpty(appId)) {
            Logger4.error(null, "广点通 sdk 初始化失败，appid 为空");
            initFailed();
            return;
        }
        GDTAdSdk.initWithoutStart(context, appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                initSucceed();
            }

            @Override
            public void onStartFailed(Exception e) {
                Logger4.error(null, "广点通 sdk 初始化失败 " + e.getMessage());
                initFailed();
            }
        });
    }

    @Override
    public boolean isVideoAd(int adType) {
        return adType == 4 || adType == 5;
    }

    /** 广点通的 app id（与 init 取法相同） */
    public String getAppId() {
        YGSdkParams params = AdSdk.getConfig();
        return params != null ? appIdOf(params.getGdtAppId(), params, "GDT") : null;
    }
}
