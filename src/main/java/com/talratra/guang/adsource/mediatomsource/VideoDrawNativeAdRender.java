/*
 * Native ad template for the video draw layout, with views looked up by id in the inflated root.
 * Each call to getActionButton gives the button a rounded gradient background and the text color.
 * Colors set earlier apply on the next such call, which setNativeDate and collectClickViews both
 * make. Banner images are bound with image style 2.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawNativeAdRender extends BaseNativeAdRender {
    /**
     * Stored as signed ARGB ints. A gradient is drawn only when at least two colors are present.
     */
    private int[] gradientColors = {-703155, -3656204};
    private int textColor = Color.parseColor("#ffffff");

    @Override
    public View getExtraView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_video_draw_style_layout;
    }

    public VideoDrawNativeAdRender(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    // A single color is used for both ends of the gradient.
    public void setGradientColors(int[] colors) {
        // A null or empty array keeps the current colors; arrays longer than two are kept whole.
        if (colors != null && colors.length > 1) {
            this.gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            int[] doubled = new int[2];
            this.gradientColors = doubled;
            doubled[0] = colors[0];
            doubled[1] = colors[0];
        }
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    @Override
    public TextView getActionButton() {
        TextView textView = (TextView) this.rootView.findViewById(R.id.ad_btn);
        int[] colors = this.gradientColors;
        if (colors != null && colors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, this.gradientColors);
            // A 22dp radius on shape 0, a rectangle, gives the button rounded corners.
            gradientDrawable.setCornerRadius(com.blankj.utilcode.util.SizeUtils.dp2px(22.0f));
            gradientDrawable.setShape(0);
            textView.setBackground(gradientDrawable);
        }
        int color = this.textColor;
        // A color of 0 leaves the layout's text color in place, so fully transparent black cannot
        // be set.
        if (color != 0) {
            textView.setTextColor(color);
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        return (ImageView) this.rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getDescriptionView() {
        return (TextView) this.rootView.findViewById(R.id.ad_des);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) this.rootView.findViewById(R.id.ad_view_container);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) this.rootView.findViewById(R.id.ad_title);
    }

    @Override
    public void initRender() {
        BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer());
        bannerImageLoader.setImageStyle(getImageStyle());
        setCallback(bannerImageLoader);
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) this.rootView.findViewById(R.id.ad_icon);
    }

    @Override
    @NonNull
    public View getClickView() {
        return this.rootView.findViewById(R.id.click_view);
    }

    @ImageStyle
    public int getImageStyle() {
        // Passed to BannerImageLoader.setImageStyle in initRender.
        return 2;
    }
}
