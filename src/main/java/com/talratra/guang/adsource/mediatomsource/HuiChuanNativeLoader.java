/*
 * Requests a native feed ad for positionId through NativeAd.getAd and relays click, close and show
 * events to adListener. An error or a null ad records a failure with loadFailStat and moves on
 * with loadNext. A successful load stores the ad and, in RTB mode, reports its price. showAd
 * builds the ad's view from that stored ad and adds it to the loader config's container, so it
 * depends on onAdLoaded having run first. destroy tears the ad down.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.elravo.api.AdError;
import com.elravo.api.NativeAd;
import com.elravo.api.NoahAd;
import com.elravo.api.RequestInfo;
import com.elravo.remote.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 汇川信息流
 */
public class HuiChuanNativeLoader extends BiddingAdLoader {

    /**
     * Set only by the single-ad onAdLoaded callback; showAd, getAdContentJson and getNoahAd read
     * it, and destroy clears it.
     */
    private NativeAd nativeAd;


    public HuiChuanNativeLoader(Context context, AdConfig adConfig,
                                PositionConfigBean.AdConfigItem p,
                                AdCallback listener, AdLoadOptions container, String appKey) {
        super(context, adConfig, p, listener, container, appKey);
    }

    @Override
    public void loadAd() {
        // An empty RequestInfo is sent, so no extra request parameters are set here.
        RequestInfo requestInfo = new RequestInfo();
        NativeAd.getAd(context, positionId, requestInfo, new NativeAd.AdListener() {
            @Override
            public void onAdClicked(NativeAd nativeAd) {
                AdLogger.logi(logTag, "HuiChuanLoader1 onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed(NativeAd nativeAd) {
                AdLogger.logi(logTag, "HuiChuanLoader1 onAdClosed");

                // Clears the container that showAd filled, so the closed ad's view is gone before
                // the close reaches adListener.
                loaderConfig.getContainer().removeAllViews();

                if (adListener != null) {
                    adListener.onAdClosed();
                }


            }

            @Override
            public void onAdError(AdError adError) {
                // The failure text joins code and message with a dash; code 1 with message
                // "timeout" gives "1-timeout", which is both logged and passed to loadFailStat.
                String message = adError.getErrorCode() + "-" + adError.getErrorMessage();
                AdLogger.loge(logTag, "HuiChuanLoader1 onAdError: " + message);

                loadFailStat(message);
                loadNext();

            }

            @Override
            public void onAdEvent(NativeAd nativeAd, int i, Object o) {

                AdLogger.logi(logTag, "HuiChuanLoader1 onAdEvent, return status: " + i);

            }

            @Override
            public void onAdLoaded(NativeAd ad) {

                AdLogger.logi(logTag, "HuiChuanLoader1 onAdLoaded");

                // A null ad is handled like an error, with a fixed message, so the next source is
                // still tried.
                if (ad != null) {
                    nativeAd = ad;
                    // The ad's own price becomes the bidding price only in RTB mode.
                    if (isRtbMode()) {
                        setBiddingPrice(nativeAd.getPrice());
                    }

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                } else {
                    loadFailStat("汇川信息流返回数据为空");
                    loadNext();
                }

            }

            @Override
            public void onAdShown(NativeAd nativeAd) {
                AdLogger.logi(logTag, "HuiChuanLoader1 onAdShown");

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onDownloadStatusChanged(NativeAd nativeAd, int i) {

                // This reads the stored outer field, not the callback parameter.
                AdLogger.logi(logTag, "HuiChuanLoader1 onDownloadStatusChanged, return status: " + i
                        + "，getApkDownloadStatus: " + HuiChuanNativeLoader.this.nativeAd.getApkDownloadStatus());

            }

            // The list overload only logs and never sets nativeAd, so an ad delivered this way
            // cannot be shown.
            @Override
            public void onAdLoaded(List<NativeAd> list) {
                AdLogger.logi(logTag, "HuiChuanLoader1 onAdLoaded list");
            }

        });
    }

    @Override
    public void showAd(Activity activity) {

        // Both a missing ad and one that isValid rejects (the message calls it expired) report
        // -100 and stop before any view is built.
        if (nativeAd == null || !nativeAd.isValid()) {
            reportError(-100,"HuiChuanLoader1 onAdShowFailed 广告为空 或 广告已超时");
            return;
        }

        // The view is built from the loader's context cast to Activity, not from the activity
        // argument, so context must be an Activity.
        AdView adView = nativeAd.getView((Activity) context);

        if (loaderConfig.getContainer() == null || adView == null) {
            reportError(-100, "HuiChuanLoader1 onAdShowFailed 广告容器为空 或 广告View为空");
            return;
        }


        //addView
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The ad spans the container's width and takes its own height.
        loaderConfig.getContainer().addView(adView, layoutParams);

    }

    @Override
    public String getAdContentJson() throws Throwable {
        // Calls getResponseContent on the ad's asset object by reflection; this throws if nativeAd
        // is null or the method does not exist.
        return ReflectUtils.reflect(nativeAd.getAdAssets()).method("getResponseContent").get();
    }

    @Override
    public NoahAd getNoahAd() {
        return nativeAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void destroy() {
        super.destroy();
        // super.destroy always runs first; only an ad not already destroyed is destroyed and
        // dropped.
        if (nativeAd != null && !nativeAd.isDestroyed()) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

}
