package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R

/**
 * 首页游戏列表：底部提示（已全部加载）
 */
class GameListV2FooterProvider : GameRowProvider() {
    override val itemViewType: Int = GameListV2Types.FOOTER

    override fun convert(helper: BaseViewHolder, item: GameListItem) {
        bindRow(helper, context.getString(R.string.r4list_list_footer), emptyList(), null, {})
    }
}
