package com.daltatix.yhyyb.game.bussiness.fragment

import com.daltatix.yhyyb.game.bussiness.bridge.GameWebFragmentImpBridge

/** 调试用游戏网页页面（X5 调试页）：注册 GameWebFragmentImpBridge（各方法不做事） */
class GameWebFragmentImp : GameWebFragment() {
    override fun createBridge(): Any = GameWebFragmentImpBridge()
}
