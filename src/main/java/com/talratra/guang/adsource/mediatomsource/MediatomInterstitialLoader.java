/*
 * Loads and shows an interstitial ad through the YdInterstitial SDK on top of BaseSplashLoader.
 * loadAdSource needs an Activity context, builds the ad for positionId with a listener that
 * forwards SDK events to the shared listener, and requests it. Failures are reported through
 * notifyLoadFailed followed by loadNext. showAd displays the ad only when the SDK reports it
 * ready. destroy releases the SDK object.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.YdInterstitial;
import com.fl.saas.ydsdk.api.MediaExtraInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class MediatomInterstitialLoader extends BaseSplashLoader {

    /**
     * Assigned in loadAdSource and nulled in destroy; showAd and getMediaExtraInfo see null before
     * a load or after destroy.
     */
    private YdInterstitial interstitialAd;

    public MediatomInterstitialLoader(
            Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem configItem, AdLoadListener loadListener, AdLoaderConfig loaderConfig,
            String id) {
        super(context, adConfig, configItem, loadListener, loaderConfig, id);
    }

    @Override
    public void destroy() {
        // super runs first, then the SDK object is destroyed and cleared so later showAd calls
        // take the error branch.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void loadAdSource() {
        // The ensureActivity result replaces context; when it is null, no request is made and the
        // same failure-then-loadNext path as an SDK error is taken.
        context = ensureActivity(context);
        if (context == null) {
            Logger4.info(logTag, "MediatomLoader2 load Activity is null");
            notifyLoadFailed("MediatomLoader2 load Activity is null");
            loadNext();
            return;
        }
        // The builder gets the position key, a 4000 timeout and the listener before build, and the
        // request only starts after build.
        interstitialAd = new YdInterstitial.Builder(context)
                .setKey(positionId)
                .setTimeOut(4000)
                .setInterstitialListener(new AdViewInterstitialListener() {
                    @Override
                    public void onAdReady() {
                        Logger4.info(logTag, "MediatomLoader2 onAdReady");
                        // The eCPM is reported before the listener hears of the load.
                        reportEcpm(interstitialAd.getECPM());
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdClick(String logId) {
                        Logger4.info(logTag, "MediatomLoader2 onAdClick");
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        String code = "" + ydError.getCode();
                        String log = ydError.getMsg();
                        Logger4.info(logTag, "MediatomLoader2 onAdFailed, code: " + code + ", msg: " + log);
                        // Load errors go to notifyLoadFailed and loadNext rather than to the
                        // listener, matching the missing-Activity path.
                        notifyLoadFailed(log);
                        loadNext();
                    }

                    @Override
                    public void onAdClosed() {
                        Logger4.info(logTag, "MediatomLoader2 onAdClosed");
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdDisplay() {
                        Logger4.info(logTag, "MediatomLoader2 onAdDisplay");
                        if (listener != null) {
                            listener.onAdDisplayed();
                        }
                    }
                })
                .build();
        interstitialAd.requestInterstitial();
    }

    @Override
    public void showAd(Activity activity) {
        // Covers both a missing ad and one the SDK no longer reports ready; either case is
        // reported with code -100 instead of showing.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            reportError(-100, "MediatomLoader2 onAdShowFailed 广告为空 或 广告已超时");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getNativeAd() throws Throwable {
        // 通过反射取出底层的原生广告对象
        Object manager = ReflectUtils.reflect(interstitialAd).field("manager").get();
        Object adapter = ReflectUtils.reflect(manager).method("getValidAdapterOrNull").get();
        if (adapter != null) {
            Object mYdNativeAdGet = ReflectUtils.reflect(adapter).field("mNativeAd").get();
            if (mYdNativeAdGet != null) {
                Object mNativeAdGet = ReflectUtils.reflect(mYdNativeAdGet).field("mNativeAd").get();
                return mNativeAdGet;
            }
        }
        return null;
    }

    @Override
    public MediaExtraInfo getMediaExtraInfo() {
        // The interstitial itself serves as the MediaExtraInfo, so this is null before loading or
        // after destroy.
        return interstitialAd;
    }
}
