package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 首页游戏列表（237 样式）各行的 provider 基类：子类给出布局与 viewType，在 [onBindItem] 里绑定；
 * 行重新出现在屏幕上时宿主回调 [onItemVisible]
 */
abstract class BaseGameListProvider : BaseItemProvider<GameListItem>() {

    abstract fun getLayoutResId(): Int

    abstract fun getViewType(): Int

    override val itemViewType: Int get() = getViewType()

    override val layoutId: Int get() = getLayoutResId()

    abstract fun onBindItem(holder: BaseViewHolder, item: GameListItem)

    open fun onItemVisible(holder: BaseViewHolder, item: GameListItem) {}

    override fun convert(helper: BaseViewHolder, item: GameListItem) {
        onBindItem(helper, item)
    }
}
