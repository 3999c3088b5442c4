package com.talratra.guang.adsource.mediatomsource

import android.content.Context

/**
 * 更多游戏模式的游戏外壳：同简易外壳的一个“更多”按钮，点击（金额 -1）由容器展示更多游戏弹窗
 */
class MoreGamesOutsideGameUIBuilder(context: Context, key: String, callback: Callback) :
    SimpleOutsideGameUIBuilder(context, key, callback) {

    interface Callback : SimpleOutsideGameUIBuilder.Callback
}
