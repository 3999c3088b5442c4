package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.elravo.api.AdError;
import com.elravo.api.NoahAd;
import com.elravo.api.RewardedVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 汇川激励视频（广告类型 4）：奖励在 SDK 回调 onRewarded 时发放。
 */
public class HuiChuanRewardLoader extends BiddingAdLoader {

    private RewardedVideoAd rewardedVideoAd;

    public HuiChuanRewardLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                                AdCallback listener, AdLoadOptions options, String loadKey) {
        super(context, adConfig, item, listener, options, loadKey);
    }

    @Override
    public void loadAd() {
        RewardedVideoAd.getAd(context, positionId, new RewardedVideoAd.AdListener() {
            @Override
            public void onAdShown(RewardedVideoAd ad) {
                Logger4.info(logTag, "HuiChuanLoader4 onAdShown");
                adListener.onAdShowed();
            }

            @Override
            public void onAdClicked(RewardedVideoAd ad) {
                Logger4.info(logTag, "HuiChuanLoader4 onAdClicked");
                adListener.onAdClicked();
            }

            @Override
            public void onAdClosed(RewardedVideoAd ad) {
                Logger4.info(logTag, "HuiChuanLoader4 onAdClosed");
                adListener.onAdClosing();
                adListener.onAdClosed();
            }

            @Override
            public void onAdLoaded(RewardedVideoAd ad) {
                Logger4.info(logTag, "HuiChuanLoader4 onAdLoaded");
                if (ad == null) {
                    recordLoadFailure("汇川激励视频返回数据为空");
                    notifyLoadFailed();
                    return;
                }
                rewardedVideoAd = ad;
                if (isRtbMode()) {
                    setEcpm(ad.getPrice());
                }
                adListener.onAdLoaded();
            }

            @Override
            public void onAdError(AdError error) {
                String message = error.getErrorCode() + "-" + error.getErrorMessage();
                Logger4.error(logTag, "HuiChuanLoader4 onAdError: " + message);
                recordLoadFailure(message);
                notifyLoadFailed();
            }

            @Override
            public void onVideoStart(RewardedVideoAd ad) {
                Logger4.info(logTag, "HuiChuanLoader4 onVideoStart");
            }

            @Override
            public void onVideoEnd(RewardedVideoAd ad) {
                Logger4.info(logTag, "HuiChuanLoader4 onVideoEnd");
                adListener.onVideoFinish();
            }

            @Override
            public void onRewarded(RewardedVideoAd ad) {
                Logger4.info(logTag, "HuiChuanLoader4 onRewarded");
                adListener.onRewardFinish();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardedVideoAd == null || !rewardedVideoAd.isValid()) {
            notifyShowFailed(-100, "HuiChuanLoader4 onAdShowFailed 广告为空 或 广告已超时");
            return;
        }
        rewardedVideoAd.show();
    }

    @Override
    public NoahAd getNoahAd() {
        return rewardedVideoAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardedVideoAd != null && !rewardedVideoAd.isDestroyed()) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }
}
