package com.talratra.guang.adsource.mediatomsource

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R

/**
 * 外跳游戏列表：开始时间分组标题
 */
class TitleItemProvider : BaseItemProvider<ListItem>() {
    override val itemViewType: Int = ListItem.TYPE_TITLE
    override val layoutId: Int = R.layout.item_outside_jump_game_list_begin_time

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        (helper.itemView as TextView).text = (item as? OutsideJumpTitleItem)?.showTime ?: ""
    }
}
