package com.daltatix.yhyyb.home.game_list_v2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.bean.GameV2CategoryAreaBean
import com.talratra.guang.adsource.mediatomsource.ClassificationListItem
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.GameListV2Types
import com.talratra.guang.adsource.mediatomsource.GameRowProvider

/**
 * 首页游戏列表：分类游戏专区（每个分类一个标题加它的游戏，点标题看该分类）
 */
class GameListV2ClassificationItemProvider(private val callback: ItemCallback) : GameRowProvider() {

    interface ItemCallback {
        fun onGameClick(position: Int, bean: GameV2Bean, categoryBean: GameV2CategoryAreaBean)
        fun onGameExposed(position: Int, bean: GameV2Bean, categoryBean: GameV2CategoryAreaBean)
        fun onCategoryMore(categoryBean: GameV2CategoryAreaBean)
    }

    override val itemViewType: Int = GameListV2Types.CLASSIFICATION

    override fun convert(helper: BaseViewHolder, item: GameListItem) {
        val categories = (item as? ClassificationListItem)?.categories ?: return
        // 每行：分类名，再列出其游戏
        val entries = categories.flatMap { category -> listOf(category to null) + category.productList.map { category to it } }
        bindRow(helper, "", entries.map { (category, game) -> game?.productName ?: category.name }, null, { index ->
            val (category, game) = entries[index]
            if (game == null) callback.onCategoryMore(category) else callback.onGameClick(category.productList.indexOf(game), game, category)
        })
        categories.forEach { category ->
            category.productList.forEachIndexed { index, game -> callback.onGameExposed(index, game, category) }
        }
    }
}
