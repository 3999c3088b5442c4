package com.talratra.guang.adsource.mediatomsource;

/**
 * 广点通加载器对展示回调的包装：事件原样转给被包装的回调。
 */
public class GdtShowListenerWrapper implements AdShowListener {

    protected final AdCallback delegate;

    public GdtShowListenerWrapper(AdCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded() {
        delegate.onAdLoaded();
    }

    @Override
    public void onAdFailed(String msg) {
        delegate.onAdFailed(msg);
    }

    @Override
    public void onAdShowed() {
        delegate.onAdShowed();
    }

    @Override
    public void onAdShowFailed(AdError error) {
        delegate.onAdShowFailed(error);
    }

    @Override
    public void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        delegate.onAdClosed();
    }

    @Override
    public void onRewardFinish() {
        delegate.onRewardFinish();
    }
}
