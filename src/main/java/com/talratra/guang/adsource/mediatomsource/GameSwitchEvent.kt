package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.Serializable

/**
 * 游戏切换事件
 * @property switchTab String 切换tab
 * @property trigger String 点击方式
 * @property gameAppId String 游戏id
 * @property gameName String 游戏名称
 * @property view String 从哪个页面过来
 * @property button String 点击位置
 */
@Serializable
internal data class GameSwitchEvent(
    val switchTab: String = "",
    val trigger: String = "",
    val gameAppId: String = "",
    val gameName: String = "",
    val from: String = "",
    val view: String = "",
    val button: String = "",
) {
  companion object
}
