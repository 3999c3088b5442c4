package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.bean.GameV2CategoryAreaBean

/**
 * 首页游戏列表（GameListV2Adapter）各行的 itemType，决定由哪个 provider 显示
 */
object GameListV2Types {
    const val RECENTLY_PLAY = 0
    const val BANNER = 1
    const val STYLE_1 = 2
    const val STYLE_2 = 3
    const val STYLE_3 = 4
    const val STYLE_4 = 5
    const val CLASSIFICATION = 7
    const val OUTSIDE_JUMP = 8
    const val GRID = 9
    const val FOOTER = 10
    const val OUTSIDE_JUMP_FUN_PLAY = 11
}

/** 最近玩过 */
class RecentlyPlayItem(val games: List<GameV2Bean>) : GameListItem {
    override val itemType: Int get() = GameListV2Types.RECENTLY_PLAY
}

/** 轮播 banner */
class BannerListItem(val banners: List<BannerBean>) : GameListItem {
    override val itemType: Int get() = GameListV2Types.BANNER
}

/** 样式 1~4 的游戏行：style 为 GameListV2Types.STYLE_1..STYLE_4，title 为空时用该样式的默认标题 */
class StyleListItem(private val style: Int, val title: String, val games: List<GameV2Bean>) : GameListItem {
    override val itemType: Int get() = style
}

/** 分类游戏专区 */
class ClassificationListItem(val categories: List<GameV2CategoryAreaBean>) : GameListItem {
    override val itemType: Int get() = GameListV2Types.CLASSIFICATION
}

/** 好货抢购（好游快赚） */
class OutsideJumpListItem(val games: List<GameV2Bean>) : GameListItem {
    override val itemType: Int get() = GameListV2Types.OUTSIDE_JUMP
}

/** 更多推荐：两列网格中的一个游戏 */
class MoreRecommendItem(val game: GameV2Bean) : GameListItem {
    override val itemType: Int get() = GameListV2Types.GRID
}

/** 外部跳转的游戏（趣玩专区） */
class OutsideJumpFunPlayItem(val products: List<ProductInfo>) : GameListItem {
    override val itemType: Int get() = GameListV2Types.OUTSIDE_JUMP_FUN_PLAY
}

/** 列表底部提示 */
class FooterItem : GameListItem {
    override val itemType: Int get() = GameListV2Types.FOOTER
}

/** 好货抢到后的好游快赚专区：reward 为可提现金额 */
class GoodGameRewardItem(val reward: Float) : GameListItem {
    override val itemType: Int get() = GameListV2Types.OUTSIDE_JUMP
}
