package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 首页游戏列表：更多推荐（两列瀑布流中的一个游戏），由 GameStaggeredItemDelegate 绑定
 */
class GameListV2GridProvider(private val callback: StyleCallback) : BaseItemProvider<GameListItem>() {
    private val delegate = GameStaggeredItemDelegate(callback)

    override val itemViewType: Int = delegate.getItemViewType()

    override val layoutId: Int = delegate.getLayoutId()

    override fun convert(helper: BaseViewHolder, item: GameListItem) {
        delegate.convert(helper, item)
        val game = (item as? MoreRecommendItem)?.game ?: return
        callback.onItemExposure(helper.bindingAdapterPosition, game)
    }
}
