package com.fl.saas.base.adapter;

import android.view.View;

import com.fl.saas.base.adapter.base.BuilderLoadAdapter;
import com.fl.saas.base.base.builder.InnerTemplateBuilder;
import com.fl.saas.base.interfaces.AdViewTemplateListener;

import java.util.List;

/**
 * 模板广告 adapter：联盟返回的模板视图在展示时交给媒体（onReceived）。
 */
public abstract class AdViewTemplateAdapter extends BuilderLoadAdapter<InnerTemplateBuilder<?>, AdViewTemplateListener> {
    private List<View> views;

    public void onLoadedEvent(List<View> views) {
        if (views != null && !views.isEmpty()) {
            this.views = views;
            super.onLoadedEvent();
        }
    }

    @Override
    public void showAd() {
        super.showAd();
        handleListenerEvent(listener -> listener.onReceived(views));
    }

    @Override
    public void onShowEvent() {
        super.onShowEvent();
        handleListenerEvent(listener -> listener.onAdShow(getAdSource().adv_id));
    }

    @Override
    public void onClickedEvent() {
        super.onClickedEvent();
        handleListenerEvent(listener -> listener.onAdClick(getAdSource().adv_id, ""));
    }

    public void onClosedEvent(View view) {
        super.onClosedEvent();
        handleListenerEvent(listener -> listener.onClosed(view));
    }
}
