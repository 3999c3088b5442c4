/*
 * No-op implementation of SmartRefreshLayout's OnMultiListener. Every header, footer, refresh,
 * load-more and state callback has an empty body. A subclass can therefore override only the
 * events it needs and still be registered as a full multi-listener.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

public class RefreshListenerAdapter implements OnMultiListener {
    @Override
    public void onHeaderFinish(RefreshHeader refreshLayout, boolean success) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader refreshHeader, int height, int maxDragHeight) {

    }

    /**
     * Drag progress values such as percentY and moved are ignored here; a subclass must override
     * this to follow the header while it moves.
     */
    @Override
    public void onHeaderMoving(RefreshHeader refreshHeader, boolean success, float percentY, int moved, int maxDragHeight, int headerHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter refreshLayout, boolean success) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader refreshHeader, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter refreshLayout, int height, int maxDragHeight) {

    }


    /**
     * Same as the header version: footer movement is dropped unless overridden.
     */
    @Override
    public void onFooterMoving(RefreshFooter refreshFooter, boolean isDragging, float percentY, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter refreshFooter, int height, int maxDragHeight) {

    }

    /**
     * No refresh work starts here; any loading triggered by a pull-to-refresh belongs in an
     * override.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Load-more requests are ignored unless a subclass overrides this.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Old and new states are received and dropped; an override can compare them to react to state
     * changes.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

}
