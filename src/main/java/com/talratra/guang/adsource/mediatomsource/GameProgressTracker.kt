package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏容器内的进度记录（随容器的Koin作用域创建，随作用域关闭丢弃）
 */
class GameProgressTracker
