/*
 * Binds BaseNativeAdRender's view lookups to ids in the yg_sdk_native_ad_style_no_banner layout,
 * and rootView also serves as the banner container. Clicks are handled through the action button,
 * this style supplies no logo view, and setNativeDate leaves all binding to the base class. The
 * getters take no arguments and depend only on rootView being inflated first.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerStyleView extends BaseNativeAdRender {



    public NativeBannerStyleView(@NonNull Context context, ViewGroup containerLayout) {
        super(context, containerLayout);
    }

    /**
     * Each getter looks up its view in rootView on every call and returns null if the layout
     * lacks that id.
     */
    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.btn);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getSubtitleView() {
        return rootView.findViewById(R.id.sub_title);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The action button is the click target, so taps elsewhere in the layout are not handed
        // back as the click view.
        return getActionButton();
    }

    @Override
    public ViewGroup getBannerContainer() {
        // The inflated root is itself returned as the banner container, so callers adding to it
        // add to the whole ad layout.
        return rootView;
    }


    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_no_banner;
    }

    @Override
    public ImageView getLogoView() {
        // Returning null tells callers that this style has no separate logo view.
        return null;
    }

    @Override
    public View getCloseView() {
        // A layout without close_btn makes this return null.
        return rootView.findViewById(R.id.close_btn);
    }

    public void release() {

    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.icon);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.title);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);
    }
}
