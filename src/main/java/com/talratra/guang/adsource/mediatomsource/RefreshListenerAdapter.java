package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Every callback is a no-op so subclasses override only the events they handle.
 */
public class RefreshListenerAdapter implements RefreshMultiListener {
    /**
     * Header callbacks do nothing here.
     */
    @Override
    public void onHeaderFinish(ExtendedBiMapper refreshLayout, boolean success) {

    }

    @Override
    public void onHeaderReleased(ExtendedBiMapper refreshHeader, int height, int maxDragHeight) {

    }

    @Override
    public void onHeaderMoving(ExtendedBiMapper refreshHeader, boolean success, float percentY, int moved, int maxDragHeight, int headerHeight) {

    }

    /**
     * Footer callbacks do nothing here.
     */
    @Override
    public void onFooterFinish(RefreshFooterView refreshLayout, boolean success) {

    }

    @Override
    public void onHeaderStartAnimator(ExtendedBiMapper refreshHeader, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooterView refreshLayout, int height, int maxDragHeight) {

    }


    @Override
    public void onFooterMoving(RefreshFooterView refreshFooter, boolean isDragging, float percentY, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooterView refreshFooter, int height, int maxDragHeight) {

    }

    /**
     * Refresh, load-more and state-change callbacks do nothing here unless overridden.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayoutView refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutView refreshLayout) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayoutView refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

}
