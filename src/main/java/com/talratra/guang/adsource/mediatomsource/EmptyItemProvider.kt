package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R

/**
 * 外跳游戏列表：空模块占位
 */
class EmptyItemProvider : BaseItemProvider<ListItem>() {
    override val itemViewType: Int = ListItem.TYPE_EMPTY
    override val layoutId: Int = R.layout.layout_common_page_empty

    override fun convert(helper: BaseViewHolder, item: ListItem) = Unit
}
