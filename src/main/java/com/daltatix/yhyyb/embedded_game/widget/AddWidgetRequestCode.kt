package com.daltatix.yhyyb.embedded_game.widget

/**
 * 桌面挂件类型（也是固定挂件请求码）
 */
enum class AddWidgetRequestCode(val code: Int) {
    GAME_ENTRY(1001),
    GAME_SHORT_CUT(1002),
    WELFARE_CENTER(1003),
}
