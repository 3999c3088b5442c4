package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class KuaishouInterstitialLoader extends KuaiShouBaseLoader {

    private KsInterstitialAd interstitialAd;
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public String logTag = "KuaiShouLoader8";

    public KuaishouInterstitialLoader(Context context, AdConfig adConfig,
                                      PositionConfigBean.AdConfigItem currentPlacement,
                                      AdLoadListener adCallback,
                                      AdLoaderConfig adLoaderConfig, String productId) {
        super(context, adConfig, currentPlacement, adCallback, adLoaderConfig, productId);
    }

    //加载插屏
    private void loadInterstitialAd2() {
        KsAdSDK.getLoadManager().loadInterstitialAd(newRequestBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger4.error(baseLogTag, logTag + " onError, code: " + i + ", message: " + s);
                notifyLoadFailed();
                notifyLoadError(i + "-" + s);
            }

            @Override
            public void onRequestResult(int i) {
                Logger4.info(baseLogTag, logTag + ""+i);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                Logger4.info(baseLogTag, logTag + " onInterstitialAdLoad : " + list);
                if (null == list || list.size() == 0) {
                    notifyLoadFailed();
                    notifyLoadError("onSplashScreenAdLoad success but empty");
                    return;
                }

                interstitialAd = list.get(0);
                applyMediaExtraInfo(interstitialAd.getMediaExtraInfo());

                interactionListener = new KsInterstitialAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        Logger4.info(baseLogTag, logTag + " onAdClicked");
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        Logger4.info(baseLogTag, logTag + "");
                        if (adCallback != null) {
                            adCallback.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Logger4.info(baseLogTag, logTag + " onAdClosed");
                    }

                    @Override
                    public void onPageDismiss() {
                        Logger4.info(baseLogTag, logTag + " onPageDismiss");
                        if (adCallback != null) {
                            adCallback.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        Logger4.info(baseLogTag, logTag + " onVideoPlayError code=" + code + ",extra=" + extra);
                    }

                    @Override
                    public void onSkippedAd() {
                        Logger4.info(baseLogTag, logTag + " onSkippedAd");
                        if (adCallback != null) {
                            adCallback.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        Logger4.info(baseLogTag, logTag + " onVideoPlayEnd");
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Logger4.info(baseLogTag, logTag + " onVideoPlayStart");

                    }
                };

                interstitialAd.setAdInteractionListener(interactionListener);

                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }


    @Override
    public void startLoad() {
        runOnLoad(() -> {
            loadInterstitialAd2();
        });
    }

    @Override
    public boolean isInteractionAd() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {

        if (interstitialAd != null) {
            if (activity == null) {
                return;
            }

            Logger4.debug(baseLogTag, "不设置结算价格：" + settlementPrice);

            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .build();

            interstitialAd.setAdInteractionListener(interactionListener);


            if (videoSoundMode != 0) {
                videoPlayConfig.setVideoSoundEnable(videoSoundMode == 1 ? false : true);
            }
            interstitialAd.showInterstitialAd(activity, videoPlayConfig);

        }
    }
    @Override
    public Object getRawAdInfo() throws Throwable {
        AdTemplate template = (AdTemplate) ReflectUtils.reflect(interstitialAd).field("mAdTemplate").get();
        if (template != null && template.adInfoList.size()>0) {
            return template.adInfoList.get(0);
        }

        return null;
    }
}
