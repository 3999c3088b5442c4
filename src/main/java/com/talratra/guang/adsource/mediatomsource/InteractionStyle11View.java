package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class InteractionStyle11View extends BaseInteractionAdView {

    private final TextView bottomButton;

    public InteractionStyle11View(Context context, ViewGroup parent) {
        super(context, parent);
        bottomButton = rootView.findViewById(com.talratra.guang.R.id.bottom_btn);
        ScaleAnimation mScaleAnimation;
        mScaleAnimation = new ScaleAnimation(
                0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置动画反转模式
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        // 设置动画无限重复
        mScaleAnimation.setRepeatCount(Animation.INFINITE);
        //设置插值器
        mScaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // 设置动画持续的时间
        mScaleAnimation.setDuration(200);
        bottomButton.setAnimation(mScaleAnimation);
        mScaleAnimation.start();
    }

    @Override
    public int getStyleType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return com.talratra.guang.R.layout.yg_sdk_interction_style_11;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(com.talratra.guang.R.id.close_btn);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(com.talratra.guang.R.id.bottom_btn);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return rootView.findViewById(com.talratra.guang.R.id.sceneadsdk_sub_title);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(com.talratra.guang.R.id.ad_tag);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    @NonNull
    public View getClickView() {
        return bottomButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(com.talratra.guang.R.id.advanced_view_container);
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(com.talratra.guang.R.id.native_interction_countdown_text);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        super.setNativeDate(ad);
        if(null != ad){
            bottomButton.setText(ad.getButtonText());
        }
    }

}
