package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 快手 激励视频广告加载：请求一个广告，价格取 SDK 给出的 ecpm；展示时把 SDK 回调转给 AdWorker，
 * 奖励确认只发一次。
 */
public class KuaiShouRewardLoader extends AdLoader {

    private KsRewardVideoAd rewardVideoAd;

    @Override
    protected void doLoad() {
        long posId;
        try {
            posId = Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            notifyLoadFailed("快手代码位格式错误：" + positionId);
            return;
        }
        KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(posId).build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger4.info(null, "KuaiShou reward onError, code: " + code + ", message: " + message);
                notifyLoadFailed(code + "-" + message);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    notifyLoadFailed("获取快手展示对象为空");
                    return;
                }
                rewardVideoAd = list.get(0);
                if (rewardVideoAd.getECPM() > 0) {
                    ecpm = rewardVideoAd.getECPM();
                }
                notifyLoaded();
            }
        });
    }

    @Override
    protected void doShow(Activity activity, int showParam) {
        KsRewardVideoAd ad = rewardVideoAd;
        if (ad == null || !ad.isAdEnable() || activity == null) {
            AdCallback callback = listener;
            if (callback != null) {
                callback.onAdShowFailed(new AdError(703, "快手广告不可展示"));
            }
            return;
        }
        ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                if (listener != null) {
                    listener.onAdShowFailed(new AdError(code, "onVideoPlayError, extra=" + extra));
                }
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayStart() {
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onRewardVerify() {
                notifyReward();
            }
        });
        ad.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().showLandscape(false).build());
    }

    @Override
    public void destroy() {
        rewardVideoAd = null;
        super.destroy();
    }
}
