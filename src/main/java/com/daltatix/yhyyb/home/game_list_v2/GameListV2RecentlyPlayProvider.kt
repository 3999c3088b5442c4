package com.daltatix.yhyyb.home.game_list_v2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.GameListV2Types
import com.talratra.guang.adsource.mediatomsource.GameRowProvider
import com.talratra.guang.adsource.mediatomsource.RecentlyPlayItem

/**
 * 首页游戏列表：最近玩过（点击打开，长按删除）
 */
class GameListV2RecentlyPlayProvider(private val callback: RecentlyPlayCallback) : GameRowProvider() {

    interface RecentlyPlayCallback {
        fun onGameExposed(bean: GameV2Bean)
        fun onGameClick(position: Int, bean: GameV2Bean)
        fun onGameDelete(position: Int, bean: GameV2Bean)
    }

    override val itemViewType: Int = GameListV2Types.RECENTLY_PLAY

    override fun convert(helper: BaseViewHolder, item: GameListItem) {
        val games = (item as? RecentlyPlayItem)?.games ?: return
        bindRow(helper, if (games.isEmpty()) "" else context.getString(R.string.r4list_recently_play), games.map { it.productName }, null,
            { callback.onGameClick(it, games[it]) }, { callback.onGameDelete(it, games[it]) })
        games.forEach { callback.onGameExposed(it) }
    }
}
