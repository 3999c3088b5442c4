package com.talratra.guang.adsource.mediatomsource

/**
 * 一组游戏（如退出弹窗里的同类游戏）
 */
class GameListResult(val games: List<GameItem>)
