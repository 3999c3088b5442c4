/*
 * Native ad template for the style 15 layout. It maps the title, description, button and banner
 * container to view ids and has no logo, tag or extra view. Images are bound into the banner
 * container with a corner radius taken from a dimension resource.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle15Render extends BaseNativeAdRender {
    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return null;
    }

    public View getExtraView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_15;
    }

    public NativeAdStyle15Render(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getActionButton() {
        return (TextView) this.rootView.findViewById(R.id.tv_btn);
    }

    @Override
    public TextView getDescriptionView() {
        return (TextView) this.rootView.findViewById(R.id.news_info);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) this.rootView.findViewById(R.id.news_title);
    }

    @Override
    public void initRender() {
        // Replaces the base logo binder. It runs from the base constructor after rootView is
        // inflated, so getBannerContainer can already find its view.
        setCallback(new BannerImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    @NonNull
    public View getClickView() {
        // The button is also the click view, so collectClickViews lists it twice.
        return getActionButton();
    }
}
