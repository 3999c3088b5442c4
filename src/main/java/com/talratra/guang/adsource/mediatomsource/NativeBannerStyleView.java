package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerStyleView extends BaseNativeAdView{



    public NativeBannerStyleView(@NonNull Context context, ViewGroup containerLayout) {
        super(context, containerLayout);
    }

    /**
     * Each getter looks up its view in rootLayout on every call and returns null if the layout
     * lacks that id.
     */
    @Override
    public TextView getButton() {
        return rootLayout.findViewById(R.id.btn);
    }

    @Override
    public ImageView getAdTagView() {
        return rootLayout.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getSubTitleView() {
        return rootLayout.findViewById(R.id.sub_title);
    }

    /**
     * Clicks are taken on the button only, so the rest of the layout does not count as a click
     * target.
     */
    @NonNull
    @Override
    public View getClickView() {
        return getButton();
    }

    /**
     * The whole root layout serves as the banner container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        return rootLayout;
    }


    /**
     * This style inflates the layout without a banner image area.
     */
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_no_banner;
    }

    /**
     * Returns null, so callers must handle a banner with no logo view.
     */
    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public View getCloseButton() {
        return rootLayout.findViewById(R.id.close_btn);
    }

    @Override
    public void release() {

    }

    @Override
    public ImageView getIconView() {
        return rootLayout.findViewById(R.id.icon);
    }

    @Override
    public TextView getTitleView() {
        return rootLayout.findViewById(R.id.title);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);
    }
}
