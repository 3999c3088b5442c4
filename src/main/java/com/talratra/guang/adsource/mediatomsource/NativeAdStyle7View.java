/*
 * Supplies one layout resource and its view lookups to BaseNativeAdRender. Each getter finds its
 * view in rootView by id on every call, with no caching. initRender attaches a BannerImageLoader
 * to the image container, so rootView must already hold the inflated layout when it runs.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * Native ad layout for style 13. It has no ad logo view, so getLogoView returns null.
 */
public class NativeAdStyle7View extends BaseNativeAdRender {
    @Override
    public ImageView getLogoView() {
        return null;
    }

    public NativeAdStyle7View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getActionButton() {
        return (TextView) this.rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getTagView() {
        return (ImageView) this.rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) this.rootView.findViewById(R.id.tv_ad_title);
    }

    /**
     * Shares the tv_ad_btn id with getActionButton, so the action button is also the click target.
     */
    @Override
    @NonNull
    public View getClickView() {
        return this.rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) this.rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_7;
    }

    @Override
    public View getCloseView() {
        return this.rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) this.rootView.findViewById(R.id.iv_ad_icon);
    }

    /**
     * Not an override; only callers holding this concrete type can reach the icon name view.
     */
    public TextView getIconNameView() {
        return (TextView) this.rootView.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public void initRender() {
        setCallback(new BannerImageLoader(getBannerContainer()));
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        // Null when the inflated layout has no fl_shake_group view.
        return (ViewGroup) this.rootView.findViewById(R.id.fl_shake_group);
    }
}
