package com.talratra.guang.adsource.mediatomsource

/** 退出弹窗推荐的同类游戏：与 [GameListResult] 是同一个类 */
typealias RecommendList = GameListResult

/** 退出弹窗推荐的一个游戏：与 [GameItem] 是同一个类 */
typealias RecommendGame = GameItem
