package com.talratra.guang.adsource.mediatomsource

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R

/**
 * 外跳游戏列表：更多活动/新游入口
 */
class MoreItemProvider : BaseItemProvider<ListItem>() {
    override val itemViewType: Int = ListItem.TYPE_MORE
    override val layoutId: Int = R.layout.item_outside_jump_game_list_begin_time

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        (helper.itemView as TextView).text = (item as? MoreItem)?.title ?: ""
    }
}
