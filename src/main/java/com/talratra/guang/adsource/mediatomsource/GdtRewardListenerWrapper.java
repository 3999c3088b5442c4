package com.talratra.guang.adsource.mediatomsource;

/**
 * 广点通加载器对激励回调的包装：展示事件与激励事件（与加载器的 SDK 回调转发的同一组）原样转给被包装的回调。
 */
public class GdtRewardListenerWrapper extends GdtShowListenerWrapper implements AdRewardListener {

    private final AdRewardListener rewardDelegate;

    public GdtRewardListenerWrapper(AdRewardListener delegate) {
        super(delegate);
        this.rewardDelegate = delegate;
    }

    @Override
    public void onVideoFinish() {
        rewardDelegate.onVideoFinish();
    }

    @Override
    public void onSkippedVideo() {
        rewardDelegate.onSkippedVideo();
    }

    @Override
    public void onStimulateFail(AdError error) {
        rewardDelegate.onStimulateFail(error);
    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo rewardInfo) {
        rewardDelegate.onAdExtraReward(rewardInfo);
    }
}
