/*
 * News-feed native ad layout that maps its widgets to the base renderer's slots: news_title as the
 * description, news_info as the click target, news_single_img as the banner container, with no
 * icon or title view.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends BaseNativeAdRender {

    public NewsNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.news_title);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The click target is the info text view, not a separate button.
        return getInfoView();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_3;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    public TextView getInfoView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public void initRender() {
        // Installs a BannerImageLoader bound to the news_single_img container, so banner images
        // load into the single-image slot.
        setCallback(new BannerImageLoader(getBannerContainer()));
    }
}
