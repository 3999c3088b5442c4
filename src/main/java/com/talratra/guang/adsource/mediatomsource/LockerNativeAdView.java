/*
 * Binds a native ad to the lock-screen layout, resolving each ad element by id from the inflated
 * root view. Only the action button serves as the click view, and initRender installs a
 * BannerImageLoader over the banner container.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 锁屏
 */
public class LockerNativeAdView extends BaseNativeAdRender {
    public LockerNativeAdView(Context context, ViewGroup containerView) {
        super(context, containerView);
    }


    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.des);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_locker2;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.banner_container);
    }

    /**
     * No logo view exists in this layout, so null is returned.
     */
    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.icon);
    }

    /**
     * Returning the action button limits the click view to that button rather than the whole card.
     */
    @NonNull
    @Override
    public View getClickView() {
        return getActionButton();
    }

    /**
     * Depends on rootView being inflated first, since the banner container is looked up in it.
     */
    @Override
    public void initRender() {
        setCallback(new BannerImageLoader(getBannerContainer()));
    }
}
