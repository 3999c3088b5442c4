/*
 * Loads and shows a rewarded full-screen video through the RewardedVideoAd SDK as a
 * bidding-capable ad source. loadAd registers one listener whose callbacks store the loaded ad,
 * set the bid price in bidding mode and forward show, click, close, video-end and reward events to
 * adListener. Load errors pass through recordLoadFailure and then notifyLoadFailed. The stored ad
 * links load, show, content lookup and teardown: show plays it only while it is valid, and
 * onDestroy releases it.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.elravo.api.AdError;
import com.elravo.api.NoahAd;
import com.elravo.api.RewardedVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class HuiChuanFullVideoLoader extends BiddingAdLoader {
    /**
     * Set only by a successful load; it is null before that and after onDestroy.
     */
    private RewardedVideoAd rewardedVideoAd;

    public HuiChuanFullVideoLoader(Context context, AdConfig adRequest, PositionConfigBean.AdConfigItem positionConfigItem, AdCallback listener, AdLoadOptions options, String sourceParallelId) {
        super(context, adRequest, positionConfigItem, listener, options, sourceParallelId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips an ad that is already destroyed, so destroy is not called twice; clearing the
        // field makes later show calls report failure.
        if (rewardedVideoAd != null && !rewardedVideoAd.isDestroyed()) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    @Override
    public void loadAd() {
        // adListener may be null, so each forwarding callback checks it, while load failures are
        // recorded and reported either way.
        RewardedVideoAd.getAd(context, positionId, new RewardedVideoAd.AdListener() {
            @Override
            public void onAdShown(RewardedVideoAd nativeAd) {
                Logger4.info(logTag, "HuiChuanLoader5 onAdShown");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClicked(RewardedVideoAd nativeAd) {
                Logger4.info(logTag, "HuiChuanLoader5 onAdClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed(RewardedVideoAd nativeAd) {
                Logger4.info(logTag, "HuiChuanLoader5 onAdClosed");
                if (adListener != null) {
                    // Closing is signalled before closed, so listeners see both steps in that
                    // order.
                    adListener.onAdClosing();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdLoaded(RewardedVideoAd nativeAd) {
                Logger4.info(logTag, "HuiChuanLoader5 onAdLoaded");
                // A null ad counts as a load failure, not a success.
                if (nativeAd == null) {
                    recordLoadFailure("汇川信息流返回数据为空");
                    notifyLoadFailed();
                } else {
                    rewardedVideoAd = nativeAd;

                    // The price is recorded only in bidding mode, and before listeners hear of the
                    // load.
                    if (isBiddingMode()) {
                        setBiddingPrice(nativeAd.getPrice());
                    }

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdError(AdError error) {
                // The failure text joins code and message, for example code 5 and message timeout
                // give 5-timeout.
                String message = error.getErrorCode() + "-" + error.getErrorMessage();
                Logger4.error(logTag, "HuiChuanLoader5 onAdError: " + message);
                recordLoadFailure(message);
                notifyLoadFailed();
            }

            @Override
            public void onVideoStart(RewardedVideoAd nativeAd) {
                Logger4.info(logTag, "HuiChuanLoader5 onVideoStart");
            }

            @Override
            public void onVideoEnd(RewardedVideoAd nativeAd) {
                Logger4.info(logTag, "HuiChuanLoader5 onVideoEnd");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onRewarded(RewardedVideoAd nativeAd) {
                Logger4.info(logTag, "HuiChuanLoader5 onRewarded");
                if (adListener != null) {
                    adListener.onRewardFinish();
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // An ad that has expired or was never loaded is reported as show failure -100 instead of
        // being shown.
        if (rewardedVideoAd != null && rewardedVideoAd.isValid()) {
            rewardedVideoAd.show();
        } else {
            notifyShowFailed(-100, "HuiChuanLoader5 onAdShowFailed 广告为空 或 广告已超时");
        }
    }

    @Override
    public String getAdContentJson() throws Throwable {
        // Reads the raw response by reflection along mRewardRemote, then mSdkAssets, then
        // getResponseContent; any step that is missing throws, and the throwable passes to the
        // caller.
        ReflectUtils mRewardRemote = ReflectUtils.reflect(rewardedVideoAd).field("mRewardRemote");
        ReflectUtils mSdkAssets = ReflectUtils.reflect((Object) mRewardRemote.get()).field("mSdkAssets");
        return (String) ReflectUtils.reflect((Object) mSdkAssets.get()).method("getResponseContent").get();
    }

    @Override
    public NoahAd getNoahAd() {
        return rewardedVideoAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }
}
