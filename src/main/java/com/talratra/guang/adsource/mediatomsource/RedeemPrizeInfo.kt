package com.talratra.guang.adsource.mediatomsource

/** 侧边栏推荐里点中的游戏 */
typealias RedeemPrizeInfo = GameInfo
