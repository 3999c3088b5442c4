/*
 * Loads and shows a reward video ad through the Fission SDK and turns the SDK's callbacks into
 * AdCallback events. doLoad requests an ad, keeps the first returned video in rewardVideo, and
 * passes on its eCPM before signalling onAdLoaded. doShow only works after a successful load: it
 * attaches interaction and video listeners to the stored video and then shows it. SDK errors
 * during load, show or playback go to the inherited failure paths. destroy releases the stored
 * video after the base cleanup.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.interfaces.IFission;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionRewardVideo;

import java.util.List;

/**
 * 激励视频
 */
public class FissionRewardVideoLoader extends FissionLoader {

    /**
     * Set only by a successful load; while it is null, doShow reports a failure instead of
     * showing.
     */
    private IFissionRewardVideo rewardVideo;

    public FissionRewardVideoLoader(Context context, AdConfig adSource, PositionConfigBean.AdConfigItem adPosition, AdCallback callback, AdLoadOptions loadOptions, String reason) {
        super(context, adSource, adPosition, callback, loadOptions, reason);
    }

    @Override
    public void doLoad() {
        IFissionLoadManager fissionLoadManager = FissionSdk.getLoadManager();
        fissionLoadManager.loadRewardVideo(buildSlot(5).build(), new IFissionLoadManager.RewardVideoLoadListener() {
            @Override
            public void onError(int i, String s) {
                Logger4.log(logTag, "FeiSuoLoader4-onError, code=" + i + ", msg=" + s);
                // markLoadFailed runs before notifyLoadFailed; the reason joins code and message,
                // e.g. code 40001 with msg "no fill" gives "40001-no fill".
                markLoadFailed();
                notifyLoadFailed(i + "-" + s);
            }

            @Override
            public void onLoad(List<IFissionRewardVideo> list) {
                Logger4.log(logTag, "FeiSuoLoader4-onLoad");
                // A null or empty list, or a null first element, is reported as a load failure.
                if(list != null && list.size() > 0){
                    // Only the first video is kept; any others in the list are ignored.
                    rewardVideo = list.get(0);
                    if(rewardVideo != null){
                        // onEcpmReceived is called before onAdLoaded, so listeners learn of the
                        // load only after the price has been passed on.
                        onEcpmReceived(rewardVideo.getECpm());
                        if (callback != null) {
                            callback.onAdLoaded();
                        }
                        return;
                    }
                }
                markLoadFailed();
                notifyLoadFailed("empty reward video list");
            }

            @Override
            public void onMaterialCacheFailed(int i, String s) {
                // Cache results are only logged and change neither success nor failure state.
                Logger4.log(logTag, "FeiSuoLoader4-onMaterialCacheFailed, code=" + i + ", msg=" + s);
            }

            @Override
            public void onMaterialCached() {
                Logger4.log(logTag, "FeiSuoLoader4-onMaterialCached");

            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        if(rewardVideo != null){
            rewardVideo.setRewardInteractionListener(new IFissionRewardVideo.RewardVideoInteractionListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    Logger4.log(logTag, "FeiSuoLoader4-onClick");
                    if(callback != null){
                        callback.onAdClicked();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void onClose() {
                    Logger4.log(logTag, "FeiSuoLoader4-onClose");
                    if(callback != null){
                        // onAdClosing is always sent right before onAdClosed.
                        callback.onAdClosing();
                        callback.onAdClosed();
                    }
                }

                @Override
                public void onRewardVerify(boolean b, int i, Bundle bundle) {
                    Logger4.log(logTag, "FeiSuoLoader4-onRewardVerify, isReward=" + b);
                    if(callback != null){
                        // A verified reward calls onRewardFinish; a failed one reaches only
                        // ExtAdCallback implementations, as an AdError with code -500, and other
                        // callbacks hear nothing.
                        if(b){
                            callback.onRewardFinish();
                        }else{
                            if(callback instanceof ExtAdCallback){
                                ((ExtAdCallback)callback).onStimulateFail(new AdError(-500, "激励失败"));
                            }
                        }
                    }
                }

                @Override
                public void onShow() {
                    Logger4.log(logTag, "FeiSuoLoader4-onShow");
                    // cancel() runs as soon as the ad appears, before onAdShowed is sent.
                    cancel();
                    if(callback != null){
                        callback.onAdShowed();
                    }
                }

                @Override
                public void onShowFailed(int i, String s) {
                    Logger4.log(logTag, "FeiSuoLoader4-onShowFailed, code=" + i + ", msg=" + s);
                    // A show failure takes the same onLoadFailed path as a load error, carrying
                    // the SDK's code and message.
                    onLoadFailed(i, s);
                }

                @Override
                public void onVideoComplete() {
                    Logger4.log(logTag, "FeiSuoLoader4-onVideoComplete");
                    if(callback != null){
                        callback.onVideoFinished();
                    }
                }

                @Override
                public void onVideoError() {
                    // Unlike the video listener's onVideoError, this one is only logged.
                    Logger4.log(logTag, "FeiSuoLoader4-onVideoError");
                }
            });
            // Of the playback events, only completion and errors reach the callback; the rest are
            // just logged.
            rewardVideo.setVideoListener(new IFission.VideoListener() {
                @Override
                public void onVideoComplete() {
                    Logger4.log(logTag, "FeiSuoLoader4-onVideoComplete");
                    if(callback != null){
                        callback.onVideoFinished();
                    }
                }

                @Override
                public void onVideoContinuePlay() {
                    Logger4.log(logTag, "FeiSuoLoader4-onVideoContinuePlay");
                }

                @Override
                public void onVideoError(int i, String s) {
                    Logger4.log(logTag, "FeiSuoLoader4-onVideoError, code=" + i + ", msg=" + s);
                    onLoadFailed(i, s);
                }

                @Override
                public void onVideoPause() {
                    Logger4.log(logTag, "FeiSuoLoader4-onVideoPause");
                }

                @Override
                public void onVideoPlay() {
                    Logger4.log(logTag, "FeiSuoLoader4-onVideoPlay");
                }
            });
            rewardVideo.showReward(activity);
        }else{
            onLoadFailed(-500, "mFissionRewardVideo == null");
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the SDK video is destroyed if one was loaded;
        // rewardVideo itself is not set back to null.
        super.destroy();
        if(rewardVideo != null){
            rewardVideo.destroy();
        }
    }

    @Override
    public IFission getFission() {
        return rewardVideo;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }


}
