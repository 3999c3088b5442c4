package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 列表条目（BRVAH 多类型条目，itemType 决定布局） */
typealias MultiItem = MultiItemEntry

/** 瀑布流里的一个游戏：即首页游戏列表“更多推荐”的条目 */
typealias GameStaggeredItem = MoreRecommendItem

/** 游戏条目的点击回调：即首页游戏列表各行的 StyleCallback */
typealias GameItemClickListener = StyleCallback

/**
 * 列表某一类条目的绑定：viewType、布局与数据绑定；由列表的 provider 转给它
 */
abstract class BaseItemDelegate {
    abstract fun getItemViewType(): Int

    abstract fun getLayoutId(): Int

    abstract fun convert(holder: BaseViewHolder, item: MultiItem)
}
