package com.daltatix.yhyyb.home

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.home.classification.GameClassificationFragment
import com.daltatix.yhyyb.home.game_list_v2.GameListV2Fragment
import com.daltatix.yhyyb.home.mine.MineFragment
import com.daltatix.yhyyb.home.outside_jump.OutsideJumpGameFragment
import com.daltatix.yhyyb.home.tiktok.TiktokFragment
import com.talratra.guang.adsource.mediatomsource.HomeTabBean

/**
 * 首页的一个页签：id（HomeTabEvent/RefreshTabEvent/launchAndClearTask 用的 tab 名）、底部按钮样式、页面工厂。
 * onSwitch(页面, 切换前的 tab id) 在切到这个页签后调用；onEvent(页面, 事件) 收到首页转发的刷新类事件
 * （RefreshTabEvent、WidgetPinEvent、WidgetRefreshEvent、RecentlyPlayRefreshEvent）。
 */
class HomeTab(
    val id: String,
    val bean: HomeTabBean,
    val create: () -> Fragment,
    val onSwitch: ((Fragment, String?) -> Unit)? = null,
    val onEvent: ((Fragment, Any) -> Unit)? = null,
)

/**
 * 首页页签表，按显示顺序。各页签的页面（游戏列表、外跳游戏、短视频、分类、我的）在各自接入时 add 到这里，
 * 例如 `HomeTabs.tabs += HomeTab(HomeTabs.TAB_MINE, HomeTabs.bean(R.string.home_tab_mine), { MineFragment.newInstance() },
 * onSwitch = { f, pre -> (f as MineFragment).onHomeTabSwitch(pre) })`。HomeActivity 创建时读取。
 */
object HomeTabs {
    const val TAB_GAME = "game"
    const val TAB_OUTSIDE = "outside"
    const val TAB_TIKTOK = "tiktok"
    const val TAB_CLASSIFY = "classify"
    const val TAB_MINE = "mine"

    @JvmField
    val tabs: MutableList<HomeTab> = mutableListOf()

    init {
        // 页签按显示顺序，游戏列表在最前
        val app = Utils.getApp()
        tabs += HomeTab(TAB_GAME, bean(app.getString(R.string.home_tab_game)), { GameListV2Fragment.newInstance(false, "", null) })
        tabs += HomeTab(TAB_OUTSIDE, bean(app.getString(R.string.home_tab_outside)), { OutsideJumpGameFragment() })
        tabs += HomeTab(TAB_TIKTOK, bean(app.getString(R.string.home_tab_tiktok)), { TiktokFragment() })
        tabs += HomeTab(TAB_CLASSIFY, bean(app.getString(R.string.home_tab_classify)), { GameClassificationFragment(true) })
        tabs += HomeTab(
            TAB_MINE, bean(app.getString(R.string.home_tab_mine)), { MineFragment.newInstance() },
            onSwitch = { f, pre -> (f as MineFragment).onHomeTabSwitch(pre) },
        )
    }

    /** 普通样式的底部按钮：三态图标与文字颜色 */
    fun bean(title: String?, large: Boolean = false, highlighted: Boolean = false) = HomeTabBean(
        title,
        com.daltatix.yhyyb.R.drawable.home_tab_normal,
        com.daltatix.yhyyb.R.drawable.home_tab_selected,
        com.daltatix.yhyyb.R.drawable.home_tab_highlighted,
        0xFF666666.toInt(),
        0xFFD81B60.toInt(),
        0xFFFFFFFF.toInt(),
        large,
        highlighted,
    )
}
