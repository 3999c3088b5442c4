/*
 * Loads and shows a Kuaishou rewarded video through KsAdSDK. doLoad defers requestRewardAd through
 * runWhenReady. A successful result keeps the first ad, applies its media extra info and calls
 * onAdLoaded, after which showAd may run. showAd installs an interaction listener that forwards
 * SDK events to adListener and fills statRecord, then starts watching the SDK's reward activity
 * under cacheKey in AdPageTracker just before playing. The same cacheKey is checked again in
 * onVideoPlayStart and onVideoPlayError, which ties the page tracking to this loader's playback.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 快手 激励视频广告加载
 */
public class KuaiShouRewardVideoLoader extends KuaiShouBaseLoader {

    /**
     * SDK 广告对象
     */
    private KsRewardVideoAd rewardVideoAd;

    /**
     * 页面跟踪使用的键
     */
    private String cacheKey;

    /**
     * 激励视频页面的 Activity 类名
     */
    private ArrayList<String> activityClassNames;

    public KuaiShouRewardVideoLoader(
            Context context, AdConfig config, PositionConfigBean.AdConfigItem item,
            AdLoadListener listener, AdLoaderConfig options, String sdkName
    ) {
        super(context, config, item, listener, options, sdkName);
        // The key joins the ad type with this loader's hashCode, so two loaders of the same type
        // normally register separate entries in AdPageTracker.
        cacheKey = "KuaiShou" + item.adType + this.hashCode();
        activityClassNames = new ArrayList<>();
        // Activity names handed to watchActivities in showAd; here the list holds only the SDK's
        // reward video proxy activity.
        activityClassNames.add("com.kwad.sdk.api.proxy.app.KsRewardVideoActivity");
    }

    @Override
    public void doLoad() {
        runWhenReady(this::requestRewardAd);
    }

    /**
     * 请求快手激励视频
     */
    private void requestRewardAd() {
        KsLoadManager adManager = KsAdSDK.getLoadManager();
        adManager.loadRewardVideoAd(newSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger4.info(logTag, "KuaiShouLoader1 onError, code: " + code + ", message: " + message);
                notifyLoadFailed();
                notifyLoadErrorMessage(code + "-" + message);
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                Logger4.info(logTag, "onRewardVideoAdLoad");
                // A null or empty list, or a null first entry, fails the load. When several ads
                // arrive, only index 0 is kept.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    notifyLoadFailed();
                    notifyLoadErrorMessage("获取快手展示对象为空");
                    return;
                }
                rewardVideoAd = list.get(0);
                // Extra info is applied before onAdLoaded, so it is already in place when the
                // listener reacts.
                applyMediaExtraInfo(rewardVideoAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public Object getRawAdInfo() throws Throwable {
        // Reads the SDK ad's private mAdInfo field by name. A missing field makes ReflectUtils
        // throw, and the exception reaches the caller.
        return (AdInfo) ReflectUtils.reflect(rewardVideoAd).field("mAdInfo").get();
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public boolean supportsPreload() {
        return true;
    }

    /**
     * 播放出错时通知监听
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    public void reportPlayError(int code, String msg) {
        // adListener is read once into a local, so the type check and the call use the same
        // object. An ExtAdCallback receives the code and message as an AdError; any other listener
        // only gets onAdShowFailed, with no details.
        AdLoadListener listener = adListener;
        if (listener != null) {
            if (listener instanceof ExtAdCallback) {
                ((ExtAdCallback) listener).onAdShowFailedWithError(new AdError(code, msg));
            } else {
                listener.onAdShowFailed();
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // When the ad is missing, no longer enabled, or the Activity is null, nothing is shown and
        // a show failure is reported.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    Logger4.log(logTag, "KuaiShouLoader1 onAdClicked");
                    if (adListener != null) {
                        // Page state is captured into statRecord before the click is forwarded,
                        // and only when a listener is set.
                        statRecord.setPageState(AdPageTracker.getInstance().currentState());
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    Logger4.log(logTag, "KuaiShouLoader1 onPageDismiss");
                    if (adListener != null) {
                        statRecord.setPageState(AdPageTracker.getInstance().currentState());
                        // Dismissal is forwarded as two calls: onPageDismissed first, then
                        // onAdClosed.
                        adListener.onPageDismissed();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // A play error checks the cacheKey entry that showAd registered. It then
                    // reports the code and extra both as a video error and, through
                    // reportPlayError, as a show failure.
                    AdPageTracker.getInstance().checkAndRemove(cacheKey);
                    Logger4.log(logTag, "KuaiShouLoader1 onVideoPlayError code=" + code + ",extra=" + extra);
                    notifyVideoError(code + "-extra=" + extra);
                    reportPlayError(code, "onVideoPlayError, extra=" + extra);
                }

                @Override
                public void onVideoPlayEnd() {
                    Logger4.log(logTag, "KuaiShouLoader1 onVideoPlayEnd");
                    if (adListener != null) {
                        adListener.onVideoFinished();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    Logger4.log(logTag, "KuaiShouLoader1 onVideoPlayStart");
                    // Whether the watched entry for cacheKey is found is stored as activity
                    // detection. Whether the current page matches a KuaiShou source with this
                    // source id is stored as source matching. Both go into statRecord before
                    // onAdShowed.
                    boolean playState = AdPageTracker.getInstance().checkAndRemove(cacheKey);
                    statRecord.setActivityDetected(playState);
                    boolean isSkipAd = AdPageTracker.getInstance().matchSource("KuaiShou", statRecord.getSourceId());
                    statRecord.setSourceMatched(isSkipAd);
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long v) {
                    Logger4.log(logTag, "KuaiShouLoader1 onVideoSkipToEnd");
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onRewardVerify() {
                    Logger4.log(logTag, "KuaiShouLoader1 onRewardVerify");
                    // Only this no-argument verification grants the reward; the overload taking
                    // extraMap just logs the fraud flags.
                    if (adListener != null) {
                        adListener.onRewardFinished();
                    }
                }

                @Override
                public void onRewardVerify(Map<String, Object> extraMap) {
                    String extraMapText = "extraMap = {IS_FRAUD:" + extraMap.get("IS_FRAUD") + ",IS_FRAUD_ERROR_CODE:" + extraMap.get("IS_FRAUD_ERROR_CODE") + "}";
                    Logger4.log(logTag, "KuaiShouLoader1 onRewardVerify extraMap=" + extraMapText);
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int type) {
                    Logger4.log(logTag, "KuaiShouLoader1 onExtraRewardVerify type " + type);
                    // Only type 1 is passed on, as an ExtraRewardInfo, and only to an
                    // ExtAdCallback listener. Other types are logged as a warning and nothing is
                    // reported.
                    if (type == 1) {
                        if (adListener != null && adListener instanceof ExtAdCallback) {
                            ((ExtAdCallback) adListener).onAdExtraReward(new ExtraRewardInfo());
                        }
                    } else {
                        Logger4.warn(logTag, "KuaiShouLoader1 onExtraRewardVerify：" + type + " 类型检验失败，不属于发放点击奖励类型，不上报埋点");
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }
            });
            Logger4.debug(logTag, "不设置结算价格：" + settlementPrice);
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 0 不设置声音，1 静音，其他值开启声音
            if (videoSoundMode != 0) {
                // Mode 1 turns sound off, mode 2 turns it on, and mode 0 leaves the built config
                // with the SDK's own setting.
                videoPlayConfig.setVideoSoundEnable(videoSoundMode != 1);
            }
            // Watching starts right before showRewardVideoAd, so the tracker is already registered
            // when the reward activity opens; onVideoPlayStart later checks the same key.
            AdPageTracker.getInstance().watchActivities(cacheKey, activityClassNames);
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        } else {
            AdLoadListener listener = adListener;
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }
    }

}
