package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 首页游戏列表：更多推荐（两列网格中的一个游戏）
 */
class GameListV2GridProvider(private val callback: StyleCallback) : GameRowProvider() {
    override val itemViewType: Int = GameListV2Types.GRID

    override fun convert(helper: BaseViewHolder, item: GameListItem) {
        val game = (item as? MoreRecommendItem)?.game ?: return
        val position = helper.bindingAdapterPosition
        bindRow(helper, "", listOf(game.productName), null, { callback.onItemClick(position, game) })
        callback.onItemExposure(position, game)
    }
}
