/*
 * Loads a full-screen video ad through KsAdSDK and forwards its load, show and playback events to
 * adListener. loadOnMainThread posts the request to the main thread. A successful result stores
 * the first returned ad in fullScreenAd and calls onAdLoaded, while an error or empty result
 * reports failure. showAd must follow a successful load: it attaches the interaction listener and
 * plays the ad in portrait, or else reports onAdShowFailed. getRawAdInfo reaches into the loaded
 * ad by reflection for its first AdInfo.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KuaiShouFullScreenLoader extends KuaiShouBaseLoader {

    /**
     * Null until a load delivers a usable ad; read by showAd and getRawAdInfo.
     */
    private KsFullScreenVideoAd fullScreenAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KuaiShouFullScreenLoader(Context context,
                                    AdConfig adConfig,
                                    PositionConfigBean.AdConfigItem item,
                                    AdLoadListener listener,
                                    AdLoaderConfig loaderConfig,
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

    private void loadFullScreenAd() {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger4.error(logTag, "KuaiShouLoader2 onError, code: " + code + ", message: " + msg);
                // notifyFailureAndFinish runs first, then notifyFailure gets code and message
                // joined by a dash, e.g. code 5 and message "x" give "5-x".
                notifyFailureAndFinish();
                notifyFailure(code + "-" + msg);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                Logger4.error(logTag, "onRewardVideoAdLoad");
                // Only the first element counts; a null list, an empty list or a null first
                // element takes the failure path with a fixed message.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenAd = list.get(0);
                    // The media extra info goes to the base class before onAdLoaded fires.
                    handleMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    notifyFailureAndFinish();
                    notifyFailure("获取快手展示对象为空");
                }
            }
        });
    }

    @Override
    public void loadOnMainThread() {
        // The request is always issued from the main thread via postToMainThread.
        postToMainThread(this::loadFullScreenAd);
    }

    @Override
    public Object getRawAdInfo() throws Throwable {
        // Reads the SDK ad's mAdTemplate field by reflection, so fullScreenAd must already be
        // loaded; returns the first adInfoList entry, or null for a null template or an empty
        // list.
        AdTemplate temp = (AdTemplate) ReflectUtils.reflect(fullScreenAd).field("mAdTemplate").get();
        if (temp != null && temp.adInfoList.size() > 0) {
            AdInfo adInfo = (AdInfo) temp.adInfoList.get(0);
            return adInfo;
        }
        return null;
    }

    @Override
    public void showAd(Activity activity) {
        // A missing ad, a disabled ad or a null activity shows nothing and reports a show failure.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // showLandscape(false) requests portrait playback.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // settlementPrice is only logged here and is not passed to the ad.
            Logger4.debug(logTag, "不设置结算价格：" + settlementPrice);
            // The listener is attached on every show, just before showFullScreenVideoAd, mapping
            // play start to onAdShowed and play end to onVideoFinish.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Logger4.info(logTag, "KuaiShouLoader2 onAdClicked");
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    Logger4.info(logTag, "KuaiShouLoader2 onPageDismiss");
                    // Dismissal reports onPageDismissed and then onAdClosed.
                    if (adListener != null) {
                        adListener.onPageDismissed();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    Logger4.info(logTag, "KuaiShouLoader2 onSkippedVideo");
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    Logger4.info(logTag, "KuaiShouLoader2 onVideoPlayEnd");
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Playback errors are only logged; adListener receives nothing.
                    Logger4.info(logTag, "KuaiShouLoader2 onVideoPlayError code=" + code + ",extra=" + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    Logger4.info(logTag, "KuaiShouLoader2 onVideoPlayStart");
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity, playConfig);
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    private Field findFieldInHierarchy(Class<?> clazz, String fieldName) throws Throwable {
        Class<?> startClass = clazz;
        while (clazz != null) {
            try {
                return clazz.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        throw new NoSuchFieldException("No field " + fieldName + " in class hierarchy of " + startClass.getName());
    }

    @Override
    public boolean isVideoSupported() {
        // Both capability flags are fixed to true for this loader.
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
