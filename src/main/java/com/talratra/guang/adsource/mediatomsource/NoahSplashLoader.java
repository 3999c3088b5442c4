/*
 * Requests a splash ad by positionId and relays the SDK's load, click, show, skip and time-over
 * events to adListener. A loaded ad is kept in splashAd, and in RTB mode its price becomes the
 * ecpm. showAd renders it into the container from params, and onDestroy releases it. Skip and
 * time-over share closeNotified, so onAdClosed is delivered once.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ReflectUtils;
import com.elravo.api.AdError;
import com.elravo.api.NoahAd;
import com.elravo.api.SplashAd;
import com.elravo.replace.ISplashRewardListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class NoahSplashLoader extends BiddingAdLoader {

    /**
     * Set by onAdLoaded; onDestroy nulls it only after destroying a live ad.
     */
    private SplashAd splashAd;
    /**
     * Never reset, so a loader instance reports onAdClosed at most once.
     */
    private boolean closeNotified = false;

    public NoahSplashLoader(Context context,
                            AdConfig adConfig,
                            PositionConfigBean.AdConfigItem item,
                            AdCallback listener,
                            AdLoadOptions loaderConfig,
                            String extra)
    {
        super(
                context,
                adConfig,
                item,
                listener,
                loaderConfig,
                extra);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An ad the SDK already marks destroyed is left referenced.
        if (splashAd != null && !splashAd.isDestroyed()) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public void loadAd() {
        // Every outcome of the request, failures included, arrives through this listener.
        SplashAd.getAd(
                context,
                null,
                positionId,
                new SplashAd.AdListener() {
                    @Override
                    public void onAdClicked(SplashAd ad) {
                        Logger4.info(logTag, "HuiChuanLoader3 onAdClicked");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdError(AdError error) {
                        // Code and message are joined by a dash; here notifyFailure runs before
                        // notifyFailureAndFinish.
                        String errorMessage = error.getErrorCode() + "-" + error.getErrorMessage();
                        Logger4.error(logTag, "HuiChuanLoader3 onAdError: " + errorMessage);
                        notifyFailure(errorMessage);
                        notifyFailureAndFinish();
                    }

                    @Override
                    public void onAdExtraStat(int eventId, String argl, java.util.Map<String, String> args) {
                        // Extra stats are only logged.
                        Logger4.info(logTag, "HuiChuanLoader3 onAdExtraStat, eventId: " + eventId + ", argl: " + argl + ", args:" + args.toString());
                    }

                    @Override
                    public void onInterceptClick(int i, java.util.Map<String, String> map) {

                    }

                    @Override
                    public void onAdReward(@NonNull ISplashRewardListener iSplashRewardListener) {

                    }

                    @Override
                    public void onAdLoaded(SplashAd splashAd1) {
                        Logger4.info(logTag, "HuiChuanLoader3 onAdLoaded");
                        // A null ad counts as a load failure with a fixed message, reported the
                        // same way as onAdError.
                        if (splashAd1 == null) {
                            notifyFailure("汇川开屏返回数据为空");
                            notifyFailureAndFinish();
                            return;
                        }
                        splashAd = splashAd1;
                        // The bid price is set as ecpm before onAdLoaded fires, so listeners can
                        // read it.
                        if (isRtbMode()) {
                            setEcpm(splashAd.getPrice());
                        }
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdShown(SplashAd ad) {
                        Logger4.info(logTag, "HuiChuanLoader3 onAdShown");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip(SplashAd splashAd) {
                        Logger4.info(logTag, "HuiChuanLoader3 onAdSkip");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                            // onSkippedVideo or onVideoFinish fire each time, but only the first
                            // of skip and time-over sends onAdClosed; without adListener the flag
                            // stays unset.
                            if (!closeNotified) {
                                adListener.onAdClosed();
                                closeNotified = true;
                            }
                        }
                    }

                    @Override
                    public void onAdTimeOver(SplashAd splashAd) {
                        Logger4.info(logTag, "HuiChuanLoader3 onAdTimeOver");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                            if (!closeNotified) {
                                adListener.onAdClosed();
                                closeNotified = true;
                            }
                        }
                    }

                    @Override
                    public void onSplashLpShow(boolean b) {
                        Logger4.info(logTag, "HuiChuanLoader3 onSplashLpShow show: " + b);
                    }
                }
        );
    }

    @Override
    public void showAd(Activity activity) {
        // A missing or invalid ad is reported with code -100 instead of being shown.
        if (splashAd == null || !splashAd.isValid()) {
            reportError(-100, "HuiChuanLoader3 onAdShowFailed 广告为空 或 广告已超时");
            return;
        }
        splashAd.showSplashAd(params.getContainer());
    }


    @Override
    public String getAdContentJson() throws Throwable {
        // Calls getResponseContent on the native ad's assets by reflection; with no loaded
        // splashAd this throws.
        return (String) ReflectUtils.reflect(splashAd.getNativeAd().getAdAssets()).method("getResponseContent").get();
    }

    @Override
    public NoahAd getNoahAd() {
        // Null before a successful load.
        return splashAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
