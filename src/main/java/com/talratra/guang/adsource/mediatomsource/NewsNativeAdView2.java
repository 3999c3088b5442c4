/*
 * Maps a news-style native ad layout onto the render slots of BaseNativeAdRender. It supplies the
 * layout resource and looks up the click area, banner container, close button and title by ID in
 * rootView. It sets up image loading into the banner container.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView2 extends BaseNativeAdRender {

    public NewsNativeAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    @NonNull
    public View getClickView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_14;
    }

    /**
     * 关闭按钮
     */
    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    /**
     * This layout has no action button, icon, tag or subtitle slot, so these getters return null.
     */
    @Override
    public TextView getActionButton() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }


    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getTagView() {
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    /**
     * 设置广告图片的加载组件
     */
    @Override
    public void initRender() {
        // Binds image loading to the single-image container found in getBannerContainer.
        setCallback(new BannerImageLoader(getBannerContainer()));
    }
}
