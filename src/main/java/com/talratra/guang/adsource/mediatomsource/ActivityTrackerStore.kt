package com.talratra.guang.adsource.mediatomsource

/**
 * 按游戏容器 tag（容器 Activity 的 toString）记录广告事件埋点。
 */
object ActivityTrackerStore {

    @JvmStatic
    fun find(tag: String): Tracker? = if (tag.isEmpty()) null else Tracker(tag)

    class Tracker(private val tag: String) {
        fun addEvent(event: String) {
            EventTracker.log("$tag $event")
            EventTracker.track(event)
        }
    }
}
