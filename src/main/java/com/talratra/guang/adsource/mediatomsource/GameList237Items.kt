package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.bean.GameV2CenterBean

/**
 * 237 样式首页头部（GameList237HeaderAdapter）的条目：itemType() 决定由哪个 provider 显示
 */
interface GameList237Item {
    fun itemType(): Int
}

/**
 * 头部条目的 provider 基类：条目曝光时由 GameList237HeaderAdapter 回调 [onItemExposed]
 */
abstract class GameList237BaseProvider : BaseItemProvider<GameList237Item>() {
    open fun onItemExposed(holder: BaseViewHolder, item: GameList237Item) {}
}

/** 头部轮播 banner（类型 1） */
class GameList237V2BannerItem(val banners: List<BannerData>) : GameList237Item {
    override fun itemType(): Int = 1
}

/**
 * 轮播的一页：type 5 为游戏（bean），6 为外跳游戏（info）
 */
class BannerData(val type: Int, val bean: GameV2Bean? = null, val info: GameInfo? = null)

/** 头部分类 tab */
data class GameListTab(val name: String)

/** 样式 2 的一行：一段游戏中心数据（标题、“更多”开关、游戏） */
class Style2Item(val data: GameV2CenterBean) : GameListItem {
    override val itemType: Int get() = GameListV2Types.STYLE_2
}

/** 样式 4 的一行（排行）：一段游戏中心数据 */
class Style4Item(val data: GameV2CenterBean) : GameListItem {
    override val itemType: Int get() = GameListV2Types.STYLE_4
}
