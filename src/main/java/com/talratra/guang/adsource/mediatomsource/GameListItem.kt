package com.talratra.guang.adsource.mediatomsource

/**
 * "更多"游戏列表的条目：GameListProduct（类型 0）或 GameListHeader（类型 1，随机推荐的标题）
 */
interface GameListItem : MultiItemEntry
