package com.talratra.guang.adsource.mediatomsource;

/**
 * AdCallback 的空实现，按需覆盖。
 */
public class AdWorkerListener implements AdCallback {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed(AdError error) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
