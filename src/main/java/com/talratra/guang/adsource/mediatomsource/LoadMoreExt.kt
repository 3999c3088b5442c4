package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * 适配器的上拉加载更多模块（LoadMoreAdapter.addLoadMoreModule 返回它）
 */
open class LoadMoreExt(adapter: BaseQuickAdapter<*, *>) : BaseLoadMoreModule(adapter)
