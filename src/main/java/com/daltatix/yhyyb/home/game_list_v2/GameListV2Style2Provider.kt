package com.daltatix.yhyyb.home.game_list_v2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.GameListV2Types
import com.talratra.guang.adsource.mediatomsource.GameRowProvider
import com.talratra.guang.adsource.mediatomsource.StyleCallback
import com.talratra.guang.adsource.mediatomsource.StyleListItem

/**
 * 首页游戏列表：样式 2 的游戏行（点标题看更多）
 */
class GameListV2Style2Provider(private val callback: StyleCallback) : GameRowProvider() {
    override val itemViewType: Int = GameListV2Types.STYLE_2

    override fun convert(helper: BaseViewHolder, item: GameListItem) {
        val row = item as? StyleListItem ?: return
        val title = row.title.ifEmpty { context.getString(R.string.r4list_hot_games) }
        bindRow(helper, title, row.games.map { it.productName }, { callback.onMoreClick(helper.bindingAdapterPosition) },
            { callback.onItemClick(it, row.games[it]) })
        row.games.forEachIndexed { index, game -> callback.onItemExposure(index, game) }
    }
}
