package com.talratra.guang.adsource.mediatomsource;

import java.util.List;

/**
 * 把广告事件分发给主回调和附加回调列表。
 * setListener(null) 后主回调不再收到事件（AdWorker 销毁时使用）。
 */
public class AdCallbackDispatcher implements AdCallback {

    private volatile AdCallback listener;
    private final List<AdCallback> listeners;

    public AdCallbackDispatcher(AdCallback listener, List<AdCallback> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    public AdCallback getListener() {
        return listener;
    }

    @Override
    public void onAdLoaded() {
        AdCallback l = listener;
        if (l != null) l.onAdLoaded();
        if (listeners != null) for (AdCallback c : listeners) c.onAdLoaded();
    }

    @Override
    public void onAdFailed(String msg) {
        AdCallback l = listener;
        if (l != null) l.onAdFailed(msg);
        if (listeners != null) for (AdCallback c : listeners) c.onAdFailed(msg);
    }

    @Override
    public void onAdShowed() {
        AdCallback l = listener;
        if (l != null) l.onAdShowed();
        if (listeners != null) for (AdCallback c : listeners) c.onAdShowed();
    }

    @Override
    public void onAdShowFailed(AdError error) {
        AdCallback l = listener;
        if (l != null) l.onAdShowFailed(error);
        if (listeners != null) for (AdCallback c : listeners) c.onAdShowFailed(error);
    }

    @Override
    public void onAdClicked() {
        AdCallback l = listener;
        if (l != null) l.onAdClicked();
        if (listeners != null) for (AdCallback c : listeners) c.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        AdCallback l = listener;
        if (l != null) l.onAdClosed();
        if (listeners != null) for (AdCallback c : listeners) c.onAdClosed();
    }

    @Override
    public void onRewardFinish() {
        AdCallback l = listener;
        if (l != null) l.onRewardFinish();
        if (listeners != null) for (AdCallback c : listeners) c.onRewardFinish();
    }
}
