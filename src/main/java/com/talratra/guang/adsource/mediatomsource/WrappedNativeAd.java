/*
 * Wraps a DislikeInfo so that its root view sits inside a NativeAdView. The constructor moves the
 * delegate's root view into the new NativeAdView, and if that view had a parent, puts the
 * NativeAdView in its place. Every method except getRootView forwards to the delegate. Callers
 * that need the outer container must ask this wrapper for it rather than the delegate.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elravo.api.NativeAdView;

/**
 * 用NativeAdView包裹原有的广告容器，其余调用都转给被包裹的对象
 */
public class WrappedNativeAd implements DislikeInfo {

    /**
     * Receives every call except getRootView.
     */
    public final DislikeInfo delegate;
    public final NativeAdView adView;

    public WrappedNativeAd(DislikeInfo delegate) {
        this.delegate = delegate;
        ViewGroup view = delegate.getRootView();
        adView = new NativeAdView(view.getContext());
        // Only an attached view is swapped in place; a detached view is simply nested, and the
        // caller must attach adView itself.
        if (view.getParent() != null) {
            ViewGroup parent =  (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            // The index is read before removeView because indexOfChild returns -1 once the view
            // has left its parent. The old params are reused so adView takes the same place and
            // size.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // 将View从其父容器中移除
            parent.removeView(view);
            // 用自定义的广告视图占据原来的位置
            parent.addView(adView, index, params);
            // 原布局参数交给外层，原容器在自定义的广告视图中铺满
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 将原有的广告容器添加到自定义的广告视图中
        adView.addView(view);
        // 调用NativeAdView的setCustomView方法，设置自定义的广告视图
        adView.setCustomView(view);
    }

    @Override
    public void setAdTagVisible(boolean show) {
        delegate.setAdTagVisible(show);
    }

    @Override
    public TextView getTitleView() {
        return delegate.getTitleView();
    }

    @Override
    public ImageView getIconView() {
        return delegate.getIconView();
    }

    @Override
    public void setCloseVisible(boolean show) {
        delegate.setCloseVisible(show);
    }

    @Override
    public android.widget.ImageView getImageView() {
        return delegate.getImageView();
    }

    @Override
    public TextView getDescriptionView() {
        return delegate.getDescriptionView();
    }

    @NonNull
    @Override
    public View getClickView() {
        return delegate.getClickView();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return delegate.getBannerContainer();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public int getLayoutId() {
        return delegate.getLayoutId();
    }

    /**
     * Returns the NativeAdView, not the delegate's container. The cast is unchecked, so asking for
     * a ViewGroup subtype that adView is not fails with ClassCastException at the call site.
     */
    @Override
    public <T extends ViewGroup> T getRootView() {
        return (T) adView;
    }

    @Override
    public View getCloseView() {
        return delegate.getCloseView();
    }

    @Override
    public ImageView getTagView() {
        return delegate.getTagView();
    }

    @Override
    public TextView getActionButton() {
        return delegate.getActionButton();
    }

    @Override
    public void setButtonVisible(boolean show) {
        delegate.setButtonVisible(show);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> bnAd) {
        delegate.setNativeDate(bnAd);
    }
}
