/*
 * Loads one rewarded video through the ad SDK and turns its callbacks into calls on the shared
 * load listener and tracking info. loadAdSource sends a slot from buildAdSlot; when the ad
 * arrives, the callback stores it, builds the interaction listener, attaches it and reports
 * onAdLoaded. showAd does nothing until that has happened. It then registers requestTag with
 * AdPageTracker and shows the ad, and onAdShow or onVideoError later removes that tag. The adShown
 * and rewardReported flags decide whether a video error counts as a load failure and make sure the
 * reward is reported only once.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class CsjRewardVideoLoader extends CsjBaseLoader {

    /**
     * Null until onRewardVideoAdLoad runs; showAd and getExtraInfo read whatever the last
     * successful load stored here.
     */
    private TTRewardVideoAd rewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    /**
     * Set in onAdShow and never cleared; once true, onVideoError only logs an error message and no
     * longer reports a load failure.
     */
    private boolean adShown = false;
    /**
     * Guards onRewardFinish with compareAndSet so it fires at most once for this loader, even if
     * onRewardArrived is called again; it is never reset.
     */
    private final AtomicBoolean rewardReported = new AtomicBoolean(false);
    /**
     * Key under which showAd registers the watched activities and which onAdShow and onVideoError
     * remove again; it is built from the ad type and this object's hash code.
     */
    private String requestTag;
    private ArrayList<String> stubActivities;

    public CsjRewardVideoLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item, AdLoadListener listener, AdLoaderConfig loaderConfig, String sceneAdId) {
        super(context, adConfig, item, listener, loaderConfig, sceneAdId);
        this.requestTag = "CSJ" + item.adType + hashCode();
        this.stubActivities = new ArrayList<String>();
        // The only prefix handed to watchActivities.
        stubActivities.add("com.bytedance.sdk.openadsdk.stub.activity.");
    }

    // 通知加载失败，支持扩展回调时带上错误码和信息
    private void notifyLoadFailure(int code, String msg) {
        // Reads the field once so the null check and the call use the same reference.
        AdLoadListener listener = this.listener;
        if (listener != null) {
            // Extended callbacks get code and message joined by a dash; for example, the
            // onVideoError path with code -500 produces "-500-" followed by the text.
            if (listener instanceof ExtAdCallback) {
                listener.onAdFailed(code + "-" + msg);
            } else {
                listener.onAdFailed();
            }
        }
    }

    @Override
    public String getBiddingToken() {
        // Asks the SDK ad manager for a bidding token for the same slot that loading uses; the two
        // extra arguments are passed unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    public JSONObject getExtraInfo() throws Throwable {
        // Describes the ad stored by the last successful load.
        return getAdMainInfo(rewardVideoAd);
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently when nothing has loaded yet or there is no activity.
        if (rewardVideoAd != null && activity != null) {
            // Attaches the listener again before every show, so events reach this loader even if
            // the ad's listener was replaced after loading.
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            // Must come before showing so that onAdShow's checkAndRemove can still find the tag.
            AdPageTracker.getInstance().watchActivities(requestTag, stubActivities);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public void loadAdSource() {
        TTAdNative.RewardVideoAdListener adListener = new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Logger4.error(logTag, CsjRewardVideoLoader.this.getClass().getSimpleName() + " CSJLoader onError," +
                        "sceneAdId:" + sceneId + ",position:" + positionId + ",code: " + code + ", message: " + message);
                // Reports the failure first, then the coded error text.
                notifyLoadFailed();
                notifyLoadErrorMessage(code + "-" + message);
            }

            // The cache callbacks are ignored; readiness is reported from onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger4.info(logTag, CsjRewardVideoLoader.this.getClass().getSimpleName() + " CSJLoader onRewardVideoAdLoad," +
                        "sceneAdId:" + sceneId + ",position:" + positionId);
                rewardVideoAd = ad;
                // Hands the SDK's media extra info to the base loader before any listener is
                // notified.
                setMediaExtraInfo(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new CsjDownloadListener(CsjRewardVideoLoader.this));
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Logger4.info(logTag, "CSJLoader onAdShow," + "sceneAdId:" + sceneId + ",position:" + positionId);
                        // checkAndRemove both tests and clears the registration; its result is
                        // stored as whether the activity was detected.
                        boolean preRequested = AdPageTracker.getInstance().checkAndRemove(requestTag);
                        trackingInfo.setActivityDetected(preRequested);
                        // The result of matching the source id against the "CSJ" source is stored
                        // as the source-matched flag.
                        boolean isCacheExpired = AdPageTracker.getInstance().matchSource("CSJ", trackingInfo.getSourceId());
                        trackingInfo.setSourceMatched(isCacheExpired);
                        adShown = true;
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                        // Uses the loader config's extra info as the app id, or an empty string
                        // when there is no loader config.
                        SdkInstance.getInstance(context).setAppId(loaderConfig != null ? loaderConfig.getExtraInfo() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger4.info(logTag, "CSJLoader onAdVideoBarClick");
                        if (listener != null) {
                            // Captures the page state before onAdClicked so the listener can read
                            // it during the callback.
                            trackingInfo.setPageState(AdPageTracker.getInstance().currentState());
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger4.info(logTag, CsjRewardVideoLoader.this.getClass().getSimpleName() + " CSJLoader onAdClose");
                        // 广告关闭时调用
                        if (listener != null) {
                            // onAdClosing runs first, then the page state is captured, and only
                            // then onAdClosed follows.
                            listener.onAdClosing();
                            trackingInfo.setPageState(AdPageTracker.getInstance().currentState());
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger4.info(logTag, CsjRewardVideoLoader.this.getClass().getSimpleName() + " CSJLoader onVideoComplete");
                        if (listener != null) {
                            listener.onVideoFinished();
                        }
                        // The SDK instance is initialized here and again in onVideoError.
                        SdkInstance.getInstance(context).initialize();
                    }

                    @Override
                    public void onVideoError() {
                        // Removes the tag even though the ad may never have shown, so no
                        // registration is left behind.
                        AdPageTracker.getInstance().checkAndRemove(requestTag);
                        Logger4.info(logTag, CsjRewardVideoLoader.this.getClass().getSimpleName() + " CSJLoader onVideoError" +
                                " sceneAdId:" + sceneId + ",position:" + positionId);
                        SdkInstance.getInstance(context).initialize();
                        // True only when an ad is stored and the current time is past its
                        // expiration timestamp; in that case a suffix is added to the error text.
                        boolean isCacheExpired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        notifyLoadErrorMessage("500-穿山甲激励视频：onVideoError"
                                + (isCacheExpired ? " 广告过期" : ""));
                        // Before onAdShow, a video error also counts as a load failure; after it,
                        // only the message is reported.
                        if (!adShown) {
                            notifyLoadFailure(-500, "穿山甲激励视频：onVideoError");
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        CsjRewardInfo rewardInfo = new CsjRewardInfo(extraInfo);
                        Logger4.info(logTag, "Callback --> rewardVideoAd has onRewardArrived "
                                + "\n奖励是否有效：" + isRewardValid + "\n奖励类型：" + rewardType + "\n奖励名称：" + rewardInfo.getName()
                                + "\n奖励数量：" + rewardInfo.getAmount() + "\n建议奖励百分比：" + rewardInfo.getPercent());
                        // An invalid reward reports onStimulateFail with the code and message read
                        // from the extra bundle, and never reaches onRewardFinish.
                        if (!isRewardValid) {
                            Logger4.warn(logTag, "发送奖励失败 code：" + rewardInfo.getCode() + "\n msg：" + rewardInfo.getMessage());
                            if (listener != null) {
                                listener.onStimulateFail(new AdError(rewardInfo.getCode(), rewardInfo.getMessage()));
                            }
                            return;
                        }
                        // Type 0 and every other type both end in the same once-only
                        // onRewardFinish; they differ only in the debug log.
                        if (rewardType == 0) {
                            // 普通奖励流程
                            Logger4.debug(logTag, "普通奖励发放，name:" + rewardInfo.getName() + "\namount:" + rewardInfo.getAmount());
                            if (listener != null && rewardReported.compareAndSet(false, true)) {
                                listener.onRewardFinish();
                            }
                            return;
                        }
                        if (listener != null && rewardReported.compareAndSet(false, true)) {
                            listener.onRewardFinish();
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        // Only logs; rewards are handled in onRewardArrived.
                        Logger4.debug(logTag, "CSJLoader onRewardVerify " + rewardVerify);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }
                };
                //设置激励广告交互监听
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        };
        //请求广告调用激励视频加载接口
        getAdNative().loadRewardVideoAd(buildAdSlot(), adListener);
    }

    /**
     * Returns true for every instance.
     */
    public boolean supportsReward() {
        return true;
    }

}
