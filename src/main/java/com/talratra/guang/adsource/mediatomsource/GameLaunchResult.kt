package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏加载完成时的内核信息
 */
sealed class GameLaunchResult(val kernelVersion: String) {
    /** 使用X5(TBS)内核 */
    class TbsInfo(kernelVersion: String) : GameLaunchResult(kernelVersion)

    /** 使用系统内核 */
    object System : GameLaunchResult("")
}
