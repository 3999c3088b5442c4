/*
 * Sets up the KuaiShou ad source. init takes the app id from the params, or the first entry of the
 * KuaiShou multi-app keys, and stops with an error log if neither gives one. With an id, it
 * configures KsAdSDK using a controller that limits which device data the SDK may read, starts the
 * SDK and then calls initSucceed. Ads from this source are never cached, and ad types 1 and 2
 * count as video.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KuaiShouAdSource extends AdConfig {

    @Override
    public boolean canCache(int adType) {
        // Caching is refused for every ad type.
        return false;
    }

    @Override
    public void init(Context context, YGSdkParams params) {
        String appId = params.getKuaiShouAppId();
        String appKey = params.getKuaiShouAppKey();
        String webKey = params.getKuaiShouAppWebKey();

        // The multi-app key list is used only when no direct app id is set.
        if (TextUtils.isEmpty(appId)) {
            List<String> mAppIds = params.getMAppKeysFor("KuaiShou");
            if (mAppIds != null && mAppIds.size() > 0) {
                appId = mAppIds.get(0);
            }
        }
        // Returns early, so initSucceed is never reached and the SDK is never started.
        if (TextUtils.isEmpty(appId)) {
            Logger4.error(null, "快手插件sdk 初始化失败，appid 为空");
            return;
        }
        // A null app key or web key is passed as an empty string.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(params.getAppName())
                .showNotification(true) //是否打开下载通知栏
                .debug(params.isDebug())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(webKey == null ? "" : webKey)
                .customController(new KsCustomController() {
                    @Override
                    public boolean canUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getImei() {
                        return NetworkUtils2.getImei(context);
                    }

                    @Override
                    public boolean canReadLocation() {
                        // Returns true only while AdSdk.isAdEnabled() is false; canUseNetworkState
                        // follows the same rule.
                        return !AdSdk.isAdEnabled();
                    }

                    @Override
                    public String getOaid() {
                        return AdSdk.getParamBuilder().getOaid();
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        return !AdSdk.isAdEnabled();
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        return NetworkUtils2.getAndroidId(context);
                    }

                    @Override
                    public boolean canUseOaid() {
                        return false;
                    }
                })//可以设置控制开关，禁止某些功能
                .build());

        // The SDK is started after init, and initSucceed is signalled only after both have run.
        KsAdSDK.start(); //启动广告sdk
        // 通知Sdk初始化成功
        initSucceed();
    }

    @Override
    public void personalEnable(boolean enable) {
        super.personalEnable(enable);
        // The setting goes to the parent first and then to KsAdSDK.
        KsAdSDK.setPersonalRecommend(enable);
    }

    @Override
    public String getSourceType() {
        return "KuaiShou";
    }

    @Override
    public boolean isVideoAd(int adType) {
        // Only ad types 1 and 2 are treated as video.
        return adType == 1 || adType == 2;
    }
}
