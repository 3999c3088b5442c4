package com.talratra.guang.adsource.mediatomsource

/**
 * EventBus 事件：激励广告播放前后游戏画面的显示状态，isShowing 为 true 表示游戏重新显示（广告已结束）
 */
data class AdShowEvent(val isShowing: Boolean)
