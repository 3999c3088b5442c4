package com.daltatix.yhyyb.home.game_list_v2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.GameListV2Types
import com.talratra.guang.adsource.mediatomsource.GameRowProvider
import com.talratra.guang.adsource.mediatomsource.OutsideJumpFunPlayItem
import com.talratra.guang.adsource.mediatomsource.ProductInfo

/**
 * 首页游戏列表：外部跳转的游戏（趣玩专区）
 */
class GameListV2OutsideJumpFunPlayProvider(private val listener: ItemActionListener) : GameRowProvider() {

    interface ItemActionListener {
        fun onItemSelected(position: Int, bean: ProductInfo)
        fun onItemExposed(position: Int, bean: ProductInfo)
    }

    override val itemViewType: Int = GameListV2Types.OUTSIDE_JUMP_FUN_PLAY

    override fun convert(helper: BaseViewHolder, item: GameListItem) {
        val products = (item as? OutsideJumpFunPlayItem)?.products ?: return
        bindRow(helper, context.getString(R.string.r4list_fun_play), products.map { it.productName }, null,
            { listener.onItemSelected(it, products[it]) })
        products.forEachIndexed { index, product -> listener.onItemExposed(index, product) }
    }
}
