package com.daltatix.yhyyb.home.game_list_v2

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.GameListV2Types
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter

/**
 * 首页游戏列表的适配器：各行由 GameListV2Fragment 注册的 provider 按 itemType 显示，支持上拉加载更多
 */
class GameListV2Adapter(private val callback: GameListCallback) : BaseProviderMultiAdapter<GameListItem>(), LoadMoreAdapter {

    interface GameListCallback {
        /** 点击第 position 行 */
        fun onItemClick(position: Int)
        /** 分类专区这一行出现在屏幕上（上报分类曝光） */
        fun onBannerClick()
    }

    init {
        setOnItemClickListener { _, _, position -> callback.onItemClick(position) }
    }

    override fun getItemType(data: List<GameListItem>, position: Int): Int = data[position].itemType

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == GameListV2Types.CLASSIFICATION) {
            callback.onBannerClick()
        }
    }
}
