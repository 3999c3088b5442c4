package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.elravo.api.AdError;
import com.elravo.api.InterstitialAd;
import com.elravo.api.NoahAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 汇川插屏（广告类型 2）
 */
public class HuiChuanInterLoader extends BiddingAdLoader {

    private InterstitialAd interstitialAd;

    public HuiChuanInterLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                               AdCallback listener, AdLoadOptions options, String loadKey) {
        super(context, adConfig, item, listener, options, loadKey);
    }

    @Override
    public void loadAd() {
        InterstitialAd.getAd(context, positionId, new InterstitialAd.AdListener() {
            @Override
            public void onAdShown(InterstitialAd ad) {
                Logger4.info(logTag, "HuiChuanLoader2 onAdShown");
                adListener.onAdShowed();
            }

            @Override
            public void onAdClicked(InterstitialAd ad) {
                Logger4.info(logTag, "HuiChuanLoader2 onAdClicked");
                adListener.onAdClicked();
            }

            @Override
            public void onAdClosed(InterstitialAd ad) {
                Logger4.info(logTag, "HuiChuanLoader2 onAdClosed");
                adListener.onAdClosed();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Logger4.info(logTag, "HuiChuanLoader2 onAdLoaded");
                if (ad == null) {
                    loadFailStat("汇川插屏返回数据为空");
                    loadNext();
                    return;
                }
                interstitialAd = ad;
                if (isRtbMode()) {
                    setEcpm(ad.getPrice());
                }
                adListener.onAdLoaded();
            }

            @Override
            public void onAdError(AdError error) {
                String message = error.getErrorCode() + "-" + error.getErrorMessage();
                Logger4.error(logTag, "HuiChuanLoader2 onAdError: " + message);
                loadFailStat(message);
                loadNext();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd == null || !interstitialAd.isValid()) {
            reportError(-100, "HuiChuanLoader2 onAdShowFailed 广告为空 或 广告已超时");
            return;
        }
        interstitialAd.show();
    }

    @Override
    public NoahAd getNoahAd() {
        return interstitialAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null && !interstitialAd.isDestroyed()) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
