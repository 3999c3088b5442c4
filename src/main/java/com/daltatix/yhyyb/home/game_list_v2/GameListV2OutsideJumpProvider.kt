package com.daltatix.yhyyb.home.game_list_v2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.GameListV2Types
import com.talratra.guang.adsource.mediatomsource.GameRowProvider
import com.talratra.guang.adsource.mediatomsource.OutsideJumpListItem

/**
 * 首页游戏列表：好货抢购（点游戏看详情，长按“去玩”）
 */
class GameListV2OutsideJumpProvider(private val callback: OutsideJumpCallback) : GameRowProvider() {

    interface OutsideJumpCallback {
        fun onMoreClick(position: Int)
        fun onItemClick(position: Int, bean: GameV2Bean)
        fun onItemExposure(position: Int, bean: GameV2Bean)
        fun onItemAction(position: Int, bean: GameV2Bean)
    }

    override val itemViewType: Int = GameListV2Types.OUTSIDE_JUMP

    override fun convert(helper: BaseViewHolder, item: GameListItem) {
        val games = (item as? OutsideJumpListItem)?.games ?: return
        bindRow(helper, context.getString(R.string.r4list_good_game), games.map { it.productName },
            { callback.onMoreClick(helper.bindingAdapterPosition) },
            { callback.onItemClick(it, games[it]) }, { callback.onItemAction(it, games[it]) })
        games.forEachIndexed { index, game -> callback.onItemExposure(index, game) }
    }
}
