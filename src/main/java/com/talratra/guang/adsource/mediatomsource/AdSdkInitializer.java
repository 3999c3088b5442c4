package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSdkInitializer {

    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    private static AdEventListener createAdEventListener() {
        return (eventId, producer) -> {
            if (eventId) {
                GameApiClient.reportGameError(producer);
            }
        };
    }

    public static AdWorker createAdView(Context context, ViewGroup splashContainer, String key, AdWorkerListener callback) {
        AdLoaderConfig adLoaderConfig = null;
        if (splashContainer != null) {
            adLoaderConfig = new AdLoaderConfig();
            adLoaderConfig.setAdContainer(splashContainer);
        }
        AdPositionKey adKey = new AdPositionKey(key);


        return new AdWorker(context, adKey, adLoaderConfig, callback);
    }


    public static YGSdkParams buildSdkConfig(Application app) {

        int versionCode = AppManager.getInstance().getVersionCode();
        boolean isDebug = AppManager.getInstance().isDebug();
        String[] enabledChannels = LocalCacheStore.getInstance().getCachedStringArray();

        return YGSdkParams.newBuilder()
                .debug(isDebug)
                .versionCode(versionCode)
                .getAppIdFor(StringHelper.fetchValue(""))
                .enableAds(true)
                .enableKeepAlive(true)
                .appKey(StringHelper.fetchValue(""))
                .appSecret(StringHelper.fetchValue(""))
                .channel("")
                .subChannel("")
                .userId("")
                .deviceId("")
                .productId(StringHelper.fetchValue(""))
                .wxAppId(StringHelper.fetchValue(""))
                .timeoutSeconds(30)
                .adEventListener(createAdEventListener())
                .logEnabled(isDebug)
                .channels(enabledChannels)
                .build();
    }



    public static void initOnce() {

        if (initialized.get()) {
            return;
        }
        initialized.set(true);

        boolean flag = LocalCacheStore.getInstance().hasPremiumAccess();
        if (!flag) {
            AdSdk.preloadAd();
        } else {
            EventReporter.track(StringHelper.fetchValue(""));
        }
    }
}
