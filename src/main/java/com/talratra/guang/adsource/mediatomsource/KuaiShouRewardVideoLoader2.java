/*
 * Requests a Kuaishou full-screen video ad inside executeLoad and keeps the first ad returned.
 * That ad's media extra info and eCPM are applied and adListener is told the ad loaded. An error
 * or an empty result calls loadNext and records the failure. showAd attaches an interaction
 * listener that maps video and page events onto adListener, then shows the ad in portrait with
 * sound chosen by videoSoundMode. getRawAdInfo reaches the ad's private template by reflection.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频
 */
public class KuaiShouRewardVideoLoader2 extends KuaiShouBaseLoader{

    /**
     * Set only in onFullScreenVideoAdLoad and read by showAd and getRawAdInfo.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KuaiShouRewardVideoLoader2(Context context,
                                     AdConfig adConfig,
                                     PositionConfigBean.AdConfigItem p,
                                     AdLoadListener listener, AdLoaderConfig container, String appKey) {
        super(context, adConfig, p, listener, container, appKey);
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, so each superclass is tried
     * in turn up to Object. If none declares the name, the exception names the starting class.
     */
    private Field findField(Class<?> clazz, String fieldName) throws Throwable {
        Class<?> current = clazz;
        // Walk up the hierarchy until the field is found
        while (current != null) {
            try {
                return current.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        throw new NoSuchFieldException("No field " + fieldName + " in class hierarchy of " + clazz.getName());
    }

    @Override
    public void requestLoad() {
        // The request itself runs as a lambda handed to executeLoad.
        executeLoad(() -> loadFullScreenVideo());
    }

    /**
     * 主动请求
     */
    private void loadFullScreenVideo() {

        KsScene scene = createSceneBuilder().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                AdLogger.loge(logTag, "KuaiShouLoader10 onError, code: " + code + ", message: " + msg);
                // The failure text joins code and message with a dash, e.g. code 1 and "no fill"
                // gives "1-no fill".
                loadNext();
                loadFailStat(code + "-" + msg);

            }

            // Left empty; only onFullScreenVideoAdLoad stores an ad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
               
                AdLogger.loge(logTag, "onRewardVideoAdLoad");
                // A null list, an empty list and a null first element all count as a failed load.
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    loadNext();
                    loadFailStat("获取快手展示对象为空");
                } else {

                    // Only the first ad is kept; any others in the list are dropped.
                    fullScreenAd = adList.get(0);

                    applyMediaExtraInfo(fullScreenAd.getMediaExtraInfo());

                    // The SDK value is divided by 100 before setEcpm, so 1500 becomes 15.0; zero
                    // or negative values leave the eCPM unset.
                    if (fullScreenAd.getECPM() > 0) {
                        setEcpm((double)fullScreenAd.getECPM() / 100);
                    }

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }

                }

            }
        });

    }


    @Override
    public void showAd(Activity activity) {
        // Each guard returns silently without calling adListener: no ad, ad not enabled, or no
        // activity.
        if (fullScreenAd == null) {
            return;
        }
        if (!fullScreenAd.isAdEnable()) {
            return;
        }
        if (activity == null) {
            return;
        }
        // The listener is attached on every showAd call, before the ad is shown, so no early
        // callback is missed.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {


            @Override
            public void onAdClicked() {
                AdLogger.logi(logTag, "KuaiShouLoader10 onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onPageDismiss() {
                // A dismissal always reports reward finish and then close, whether or not the
                // video played to the end.
                AdLogger.logi(logTag, "KuaiShouLoader10 onPageDismiss");
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            // Play errors are only logged and never reach adListener.
            @Override
            public void onVideoPlayError(int code, int extra) {
                AdLogger.logi(logTag, "KuaiShouLoader10 onVideoPlayError code="+code + ",extra="+extra);

            }


            @Override
            public void onVideoPlayEnd() {
                AdLogger.logi(logTag, "KuaiShouLoader10 onVideoPlayEnd");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }

            }

            @Override
            public void onVideoPlayStart() {
                // The ad counts as shown when video playback starts.
                AdLogger.logi(logTag, "KuaiShouLoader10 onVideoPlayStart");
                if (adListener != null) {
                    adListener.onAdShowed();
                }

            }


            @Override
            public void onSkippedVideo() {
                AdLogger.logi(logTag, "KuaiShouLoader10 onSkippedVideo");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        });

        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();

        //初始化声音配置
        if (videoSoundMode != 0) {
            // videoSoundMode 0 keeps the SDK default; 1 mutes the video, and any other value
            // enables sound.
            videoPlayConfig.setVideoSoundEnable(videoSoundMode != 1);
        }

        // settlementPrice is only logged and is not passed to the ad.
        AdLogger.logd(logTag, "不设置结算价格："+settlementPrice);
        fullScreenAd.showFullScreenVideoAd(activity, videoPlayConfig);

    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public Object getRawAdInfo() throws Throwable {
        // Reads the private mAdTemplate field and returns its first ad info, or null when the
        // template is null or its list is empty.
        AdTemplate adTemplate = ReflectUtils.reflect(fullScreenAd).field("mAdTemplate").get();
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }
}
