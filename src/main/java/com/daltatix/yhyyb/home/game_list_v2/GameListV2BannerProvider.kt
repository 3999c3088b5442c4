package com.daltatix.yhyyb.home.game_list_v2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talratra.guang.adsource.mediatomsource.BannerBean
import com.talratra.guang.adsource.mediatomsource.BannerListItem
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.GameListV2Types
import com.talratra.guang.adsource.mediatomsource.GameRowProvider

/**
 * 首页游戏列表：轮播 banner（游戏或外跳商品）
 */
class GameListV2BannerProvider(private val callback: BannerCallback) : GameRowProvider() {

    interface BannerCallback {
        fun onBannerClick(position: Int, bean: BannerBean)
        fun onBannerSelected(position: Int, bean: BannerBean)
        fun onBannerExposed(position: Int, bean: BannerBean)
    }

    override val itemViewType: Int = GameListV2Types.BANNER

    override fun convert(helper: BaseViewHolder, item: GameListItem) {
        val banners = (item as? BannerListItem)?.banners ?: return
        bindRow(helper, "", banners.map { it.game?.productName ?: it.product?.productName ?: "" }, null, { index ->
            callback.onBannerSelected(index, banners[index])
            callback.onBannerClick(index, banners[index])
        })
        banners.forEachIndexed { index, bean -> callback.onBannerExposed(index, bean) }
    }
}
