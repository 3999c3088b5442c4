package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 标记适配器支持上拉加载更多（BaseQuickAdapter 的 loadMoreModule）
 */
interface LoadMoreAdapter : LoadMoreModule
