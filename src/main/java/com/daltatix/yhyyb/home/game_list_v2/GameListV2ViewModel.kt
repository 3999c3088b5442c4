package com.daltatix.yhyyb.home.game_list_v2

import androidx.lifecycle.ViewModel
import com.daltatix.yhyyb.bean.GameV2Bean

/**
 * 首页游戏列表第二版的ViewModel
 */
class GameListV2ViewModel : ViewModel() {

    /**
     * 好货（外跳游戏）详情：gameBean 为游戏详情，isGo 为从“去玩”按钮请求（详情弹窗打开后直接开始下载）
     */
    data class GameDetailResult(val gameBean: GameV2Bean, val isGo: Boolean)
}
