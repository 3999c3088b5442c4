package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 原生广告样式视图：布局、各子 View 的查找与数据绑定。
 * 样式里没有的 View 返回 null，渲染时跳过。
 */
public interface DislikeInfo {
    Context getContext();

    int getLayoutId();

    <T extends ViewGroup> T getRootView();

    ViewGroup getBannerContainer();

    @NonNull
    View getClickView();

    void setNativeDate(BaseNativeAd<?> ad);

    default void setClickEnabled(boolean clickEnabled) {
    }

    default void setNeedsUpdate(boolean needsUpdate) {
    }

    default void setVisible(boolean visible) {
    }

    default void setAdTagVisible(boolean show) {
        setShown(getTagView(), show);
    }

    default void setCloseVisible(boolean show) {
        setShown(getCloseView(), show);
    }

    default void setButtonVisible(boolean show) {
        setShown(getActionButton(), show);
    }

    static void setShown(View view, boolean show) {
        if (show) {
            MarqueeAnimUtils.showView(view);
        } else {
            MarqueeAnimUtils.hideView(view);
        }
    }

    default TextView getTitleView() {
        return null;
    }

    default ImageView getIconView() {
        return null;
    }

    default TextView getDescriptionView() {
        return null;
    }

    default TextView getActionButton() {
        return null;
    }

    default ImageView getTagView() {
        return null;
    }

    default ImageView getLogoView() {
        return null;
    }

    default ImageView getImageView() {
        return null;
    }

    default View getCloseView() {
        return null;
    }

    default View getExtraView() {
        return null;
    }
}
