package com.talratra.guang.adsource.mediatomsource

/**
 * 外跳游戏列表（CPL）里的一项
 */
interface OutsideJumpItem : ListItem
