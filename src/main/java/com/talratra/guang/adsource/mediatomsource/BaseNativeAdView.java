package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 原生广告样式视图的另一套写法（跑马灯样式、开屏样式用）：在 BaseNativeAdRender 之上，
 * 标签/关闭/点击区/可见性/渲染器用 getTagIcon、getCloseButton、getInfoView、onVisibilityChanged、initRenderer/loadAd 表达；
 * 另有广告标题 getAdTitleView 与广告图标 getAdIconView，绑定数据时填入广告的标题和图标。
 */
public abstract class BaseNativeAdView extends BaseNativeAdRender {

    public BaseNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public ImageView getTagIcon() {
        return null;
    }

    public View getCloseButton() {
        return null;
    }

    public TextView getAdTitleView() {
        return null;
    }

    public ImageView getAdIconView() {
        return null;
    }

    /** 样式里可点击的广告信息区（即 getClickView）；子类覆写它或直接覆写 getClickView */
    public View getInfoView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        return getInfoView();
    }

    @Override
    public ImageView getTagView() {
        return getTagIcon();
    }

    @Override
    public View getCloseView() {
        return getCloseButton();
    }

    @Override
    public void setVisible(boolean visible) {
        onVisibilityChanged(visible);
    }

    public void onVisibilityChanged(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public void initRender() {
        super.initRender();
        initRenderer();
        loadAd();
    }

    /** 构造时（布局已加载）设置图片渲染器 */
    public void initRenderer() {
    }

    public void loadAd() {
    }

    public void setImageLoader(BaseNativeAdViewBinder loader) {
        setCallback(loader);
    }

    public void setBannerLoader(BaseNativeAdViewBinder loader) {
        setCallback(loader);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        super.setNativeDate(ad);
        if (ad == null) {
            return;
        }
        TextView adTitleView = getAdTitleView();
        if (adTitleView != null) {
            adTitleView.setText(ad.getTitle());
        }
        ImageView adIconView = getAdIconView();
        if (adIconView != null && !TextUtils.isEmpty(ad.getIconUrl())) {
            ImageLoader.loadImage(adIconView, ad.getIconUrl());
        }
    }
}
