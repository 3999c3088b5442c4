package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * 上拉加载更多的回调：列表滑到底部时调用 onLoadMoreRequested
 */
abstract class LoadMoreCallback : OnLoadMoreListener {
    abstract fun onLoadMoreRequested()

    override fun onLoadMore() {
        onLoadMoreRequested()
    }
}
