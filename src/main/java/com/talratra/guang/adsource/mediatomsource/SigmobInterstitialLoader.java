/*
 * Loads and shows a Sigmob interstitial ad for the loader framework. loadAdSource builds a
 * WindNewInterstitialAd for positionId and the user id, attaches adListener and starts the load,
 * passing bidToken in bidding mode. showAd goes through runShowTask with tryShowAd. adListener
 * turns SDK callbacks into loadListener events, failure handling and show-error reports, and
 * destroy releases the ad.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class SigmobInterstitialLoader extends BaseWindSplashLoader {

    private WindNewInterstitialAd interstitialAd;

    public SigmobInterstitialLoader(Context context, AdConfig adConfig,
                                    PositionConfigBean.AdConfigItem platformConfigItem,
                                    AdLoadListener listener, AdLoaderConfig config, String traceId) {
        super(context, adConfig, platformConfigItem, listener, config,  traceId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported to the framework as an interaction-type source.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void destroy() {
        super.destroy();
        // super.destroy runs first; the SDK ad is then destroyed if present and the field is
        // cleared, so a later tryShowAd takes the missing-ad path.
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
        interstitialAd = null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        runShowTask(this::tryShowAd);
    }

    @Override
    public void loadAdSource() {
        WindNewInterstitialAdRequest windNewInterstitialAdRequest = new WindNewInterstitialAdRequest(positionId, getUserId(), null);
        interstitialAd = new WindNewInterstitialAd(windNewInterstitialAdRequest);
        interstitialAd.setWindNewInterstitialAdListener(adListener);
        // A bid token is passed only in bidding mode and only when it is non-empty; otherwise a
        // plain load is used.
        if(isBiddingMode() && !TextUtils.isEmpty(bidToken)){
            interstitialAd.loadAd(bidToken);
        }else{
            interstitialAd.loadAd();
        }
    }

    @Override
    public Object getAdObject() throws Throwable {
        // No ad object is exposed for this source, so callers get null.
        return null;
    }

    /**
     * Returns false only when an ad exists but is not ready yet. A missing ad, a show call and a
     * show exception all return true, meaning the attempt was handled.
     */
    private boolean tryShowAd() {
        if (interstitialAd == null) {
            handleMissingAd();
            return true;
        }

        if (!interstitialAd.isReady()) {
            return false;
        }

        try {
            // The listener is set again right before show, so show callbacks reach adListener.
            interstitialAd.setWindNewInterstitialAdListener(adListener);
            interstitialAd.show(new HashMap<>());
        } catch (Exception e) {
            // An exception from show is reported with code -500, both to onShowFailed as "-500-"
            // plus the message and to reportShowError.
            onShowFailed("-500-" + e.getMessage());
            reportShowError(-500, e.getMessage());
        }

        return true;
    }

    private final WindNewInterstitialAdListener adListener = new WindNewInterstitialAdListener() {
        @Override
        public void onInterstitialAdShow(String placementId) {
            Logger4.info(logTag, "SigmobLoader5 onInterstitialAdShow");
            if (loadListener != null) {
                loadListener.onAdShowed();
            }
        }

        @Override
        public void onInterstitialAdShowError(WindAdError error, String placementId) {
            String eMessage = "插屏展示失败";
            String errorMsg = "插屏展示失败";
            int code = -500;
            // With a null error, the fixed message and code -500 are used. Otherwise the message
            // is the code, a dash and the error text; for example, code 5001 gives "5001-"
            // followed by the text.
            if (error != null) {
                errorMsg = error.toString();
                code = error.getErrorCode();
                eMessage = code + "-" + errorMsg;
            }
            Logger4.info(logTag, "SigmobLoader5 onInterstitialAdPlayError " + eMessage);
            onShowFailed(eMessage);
            reportShowError(code, errorMsg);
        }

        @Override
        public void onInterstitialAdLoadSuccess(String placementId) {
            Logger4.info(logTag, "SigmobLoader5 onInterstitialAdLoadSuccess");
            if(loadListener!=null){
                loadListener.onAdLoaded();
            }
        }

        // Preload success and failure are only logged, and neither reaches loadListener.
        @Override
        public void onInterstitialAdPreLoadSuccess(String placementId) {
            Logger4.info(logTag, "SigmobLoader5 onInterstitialAdPreLoadSuccess");
        }

        @Override
        public void onInterstitialAdPreLoadFail(String placementId) {
            Logger4.info(logTag, "SigmobLoader5 onInterstitialAdPreLoadFail");
        }

        @Override
        public void onInterstitialAdLoadError(WindAdError error, String placementId) {
            // Load state is cleared before the failure is passed on to onLoadFailed.
            clearLoadState();
            String eMessage = "插屏加载失败";
            if (error != null) {
                eMessage = error.getErrorCode() + "-" + error.toString();
            }
            Logger4.info(logTag, "SigmobLoader5 onInterstitialAdLoadError " + eMessage);
            onLoadFailed(eMessage);
        }

        @Override
        public void onInterstitialAdClicked(String placementId) {
            Logger4.info(logTag, "SigmobLoader5 onInterstitialAdClicked");
            if(loadListener != null){
                loadListener.onAdClicked();
            }
        }

        @Override
        public void onInterstitialAdClosed(String placementId) {
            Logger4.info(logTag, "SigmobLoader5 onInterstitialAdClosed");
            if (loadListener != null) {
                // On close, the listener gets onAdFinished and then onAdClosed, in that order.
                loadListener.onAdFinished();
                loadListener.onAdClosed();
            }
        }
    };
}
