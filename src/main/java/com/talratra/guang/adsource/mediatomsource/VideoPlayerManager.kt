package com.talratra.guang.adsource.mediatomsource

/**
 * 全局只播一个视频：记住正在播放的播放器（列表标签、位置），暂停/恢复/释放都作用于它
 */
class VideoPlayerManager private constructor() {

    /** 交给管理器的播放器 */
    interface Player {
        val playTag: String
        val playPosition: Int
        fun pausePlayback()
        fun resumePlayback()
        fun releasePlayback()
    }

    private var current: Player? = null

    /** 当前播放的位置，无则 -1 */
    fun currentIndex(): Int = current?.playPosition ?: -1

    /** 当前播放的列表标签，无则空 */
    fun currentKey(): String = current?.playTag ?: ""

    /** 开始播放时登记；先释放上一个 */
    fun setCurrent(player: Player) {
        if (current !== player) current?.releasePlayback()
        current = player
    }

    /** 播放器自己释放时注销 */
    fun clearCurrent(player: Player) {
        if (current === player) current = null
    }

    companion object {
        private val INSTANCE = VideoPlayerManager()

        @JvmStatic
        fun instance(): VideoPlayerManager = INSTANCE

        /** 释放当前播放 */
        @JvmStatic
        fun release() {
            val player = INSTANCE.current ?: return
            INSTANCE.current = null
            player.releasePlayback()
        }

        @JvmStatic
        fun pause() {
            INSTANCE.current?.pausePlayback()
        }

        /** false：恢复播放；true：暂停 */
        @JvmStatic
        fun setPaused(paused: Boolean) {
            val player = INSTANCE.current ?: return
            if (paused) player.pausePlayback() else player.resumePlayback()
        }
    }
}
