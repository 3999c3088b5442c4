package com.talratra.guang.adsource.mediatomsource

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R

/**
 * 外跳游戏列表：顶部福利游戏与分类入口（名称一行）
 */
class BannerItemProvider : BaseItemProvider<ListItem>() {
    override val itemViewType: Int = ListItem.TYPE_BANNER
    override val layoutId: Int = R.layout.item_outside_jump_game_list_begin_time

    override fun convert(helper: BaseViewHolder, item: ListItem) {
        (helper.itemView as TextView).text = when (item) {
            is GameConfigItem -> item.config.games.joinToString("  ") { it.name }
            is GameTabItem -> item.tab.tabList.joinToString("  ") { it.name }
            else -> ""
        }
    }
}
