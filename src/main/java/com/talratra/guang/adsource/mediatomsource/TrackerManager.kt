package com.talratra.guang.adsource.mediatomsource

/**
 * 按游戏容器tag提供调试日志记录器，日志带上容器tag便于区分多个容器
 */
object TrackerManager {

    @JvmStatic
    fun getTracker(gameContainerTag: String): ContainerTracker = ContainerTracker(gameContainerTag)

    class ContainerTracker(private val gameContainerTag: String) {
        fun log(msg: String) {
            Logger3.log("[$gameContainerTag] $msg")
        }

        /** 外壳 bridge 的调试与埋点日志，同 [log] */
        fun d(msg: String) = log(msg)

        fun track(msg: String) = log(msg)
    }
}
