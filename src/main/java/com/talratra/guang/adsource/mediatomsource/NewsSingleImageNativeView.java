/*
 * Binds a native ad to a single-image feed layout, resolving views by id from the inflated root.
 * Close, logo and tag views are absent, and the action button doubles as the click view.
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
 * 信息流
 */
public class NewsSingleImageNativeView extends BaseNativeAdRender {

    public NewsSingleImageNativeView(Context context, ViewGroup containerView) {
        super(context, containerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_12;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return null;
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.tv_btn);
    }

    /**
     * The description goes into the view with id news_title, while the title below goes into
     * news_info.
     */
    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_info);
    }


    @NonNull
    @Override
    public View getClickView() {
        return getActionButton();
    }

    /**
     * Unlike the lock-screen view, this passes true as the second BannerImageLoader argument.
     */
    @Override
    public void initRender() {
        setCallback(new BannerImageLoader(getBannerContainer(), true));
    }
}
