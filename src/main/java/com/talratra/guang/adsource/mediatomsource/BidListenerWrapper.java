package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价广告源的竞价结果回调：原样交给原回调（回传广告源由分层组的 notifyWin / notifyLose 完成）。
 */
public class BidListenerWrapper implements AdLoader.BidListener {

    private final AdLoader.BidListener listener;

    public BidListenerWrapper(AdLoader.BidListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBidResult(AdLoader loader, boolean win, AdLoader other) {
        if (listener != null) {
            listener.onBidResult(loader, win, other);
        }
    }
}
