/*
 * Loads and shows a Sigmob splash ad through WindSplashAD. loadAd builds the request and listener
 * and starts loading, passing a bid token when in bidding mode. The listener relays load, show,
 * click and close events to adListener; on a load failure it moves to the next source and records
 * the message. showAd defers to showWhenReady, handing it tryShowAd to show the ad once it is
 * ready, and onDestroy releases the SDK object.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SigmobSplashLoader extends BaseWindSplashLoader {

    private WindSplashAD splashAd;

    public SigmobSplashLoader(Context context, AdConfig config, PositionConfigBean.AdConfigItem positionConfigItem, AdLoadListener listener, AdLoaderConfig loaderConfig, String unionId) {
        super(context, config, positionConfigItem, listener, loaderConfig, unionId);
    }

    @Override
    public void loadAd() {
        // The request uses the position id and user id. Its fetch delay is timeoutMillis in whole
        // seconds, truncated, so 3500 ms gives 3 and anything under 1000 ms gives 0.
        WindSplashAdRequest adRequest = new WindSplashAdRequest(positionId, getUserId(), null);

        adRequest.setDisableAutoHideAd(false);

        // 超时时间换算为秒作为拉取延时
        adRequest.setFetchDelay((int) (timeoutMillis / 1000L));

        splashAd = new WindSplashAD(adRequest, new WindSplashADListener() {

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                Logger4.info(logTag, "SigmobLoader1 onSplashAdSuccessPresentScreen");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
                // The message joins the error code with the error's toString, or uses a fixed text
                // when the SDK passes no error; loadNext runs before the failure is recorded.
                String msg;
                if (windAdError != null) {
                    msg = windAdError.getErrorCode() + "-" + windAdError.toString();
                } else {
                    msg = "开屏广告加载失败";
                }
                Logger4.info(logTag, "SigmobLoader1 onSplashAdFailToPresent " + msg);
                loadNext();
                recordLoadFailure(msg);
            }

            @Override
            public void onSplashAdShow(String placementId) {
                Logger4.info(logTag, "SigmobLoader1 onSplashAdSuccessPresent");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String placementId) {

            }

            @Override
            public void onSplashAdClick(String placementId) {
                Logger4.info(logTag, "SigmobLoader1 onSplashAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                Logger4.info(logTag, "SigmobLoader1 onSplashClosed");
                // onAdFinished is sent before onAdClosed on each close.
                if (adListener != null) {
                    adListener.onAdFinished();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSplashAdSkip(String placementId) {

            }
        });

        // The bid token is used only in bidding mode and only when it is non-empty; otherwise a
        // normal load starts.
        if (isBiddingMode() && !TextUtils.isEmpty(bidToken)) {
            splashAd.loadAd(bidToken);
        } else {
            splashAd.loadAd();
        }
    }

    @Override
    public void showAd(Activity activity) {
        showWhenReady(this::tryShowAd);
    }

    /**
     * Returning true means the attempt is settled, either shown or handed to handleMissingAd when
     * no ad object exists; false means the ad exists but is not ready yet.
     */
    private boolean tryShowAd() {
        if (splashAd != null) {
            if (splashAd.isReady()) {
                splashAd.show(adParams.getAdContainer());
                return true;
            } else {
                return false;
            }
        }
        handleMissingAd();
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public Object getAdObject() throws Throwable {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
    }

}
