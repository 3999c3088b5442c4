package com.talratra.guang.adsource.mediatomsource

/**
 * 存钱罐任务：type 1 为闯关（第 startIndex..endIndex 关，已完成 finishedCount 关），type 2 为其它任务（显示描述）
 */
data class PiggyTask(
    val type: Int,
    val startIndex: Int = 0,
    val endIndex: Int = 0,
    val finishedCount: Int = 0,
    val config: Config? = null
) {
    /** 任务配置：总关数、红包封顶基数（元）与描述 */
    data class Config(
        val totalLevels: Int = 0,
        val minReward: Int = 0,
        val description: String = ""
    )
}
