package com.talratra.guang.adsource.mediatomsource;

/**
 * 分层引擎中构造广告组（{@link AdGroupBase}）的参数：广告位、AdWorker、回调、Context、策略与 sessionId，
 * 与分层组 {@link AdLoaderGroup} 用的 {@link GroupParams} 相同。
 */
public class AdSourceContext extends GroupParams {

    /**
     * 广告组的回调：设置的回调本身是 {@link AdLoadListener} 时直接用，
     * 否则包装成 AdLoadListener，把事件转给设置的 {@link AdCallback}。
     */
    public AdLoadListener getAdListener() {
        final AdCallback callback = getListener();
        if (callback == null || callback instanceof AdLoadListener) {
            return (AdLoadListener) callback;
        }
        return new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                callback.onAdLoaded();
            }

            @Override
            public void onAdFailed(String msg) {
                callback.onAdFailed(msg);
            }

            @Override
            public void onAdShowed() {
                callback.onAdShowed();
            }

            @Override
            public void onAdShowFailed(AdError error) {
                callback.onAdShowFailed(error);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                callback.onAdClosed();
            }

            @Override
            public void onRewardFinish() {
                callback.onRewardFinish();
            }
        };
    }
}
