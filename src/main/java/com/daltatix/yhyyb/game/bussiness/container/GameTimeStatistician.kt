package com.daltatix.yhyyb.game.bussiness.container

import android.content.Context
import android.os.SystemClock
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.MediaAdSource

/**
 * 游戏时长统计（容器Koin作用域内单例）：游戏加载完成后开始计时，页面不可见时暂停，
 * 用户超过 [IDLE_LIMIT_MILLIS] 没有触摸屏幕的时间不计入。
 */
class GameTimeStatistician {

    companion object {
        private const val IDLE_LIMIT_MILLIS = 60_000L
    }

    private var started = false
    private var running = false
    private var segmentStart = 0L
    private var lastActiveTime = 0L
    private var playedMillis = 0L

    /** 游戏加载完成，开始计时 */
    fun startTiming() {
        if (started) return
        started = true
        running = true
        segmentStart = now()
        lastActiveTime = segmentStart
    }

    /** 双进程主页的调用形式：计时与页面无关 */
    fun startTiming(context: Context) = startTiming()

    /** 带来源标记的调用形式，来源不影响计时 */
    fun resume(from: String) = resume()

    fun pause(from: String) = pause()

    fun resume() {
        if (!started || running) return
        running = true
        segmentStart = now()
        lastActiveTime = segmentStart
    }

    fun pause() {
        if (!running) return
        closeSegment()
        running = false
    }

    /** 进入游戏外的界面（侧边栏等），游戏计时暂停 */
    fun onSceneEntered(scene: String) {
        Logger3.log("scene entered: $scene")
        pause()
    }

    /** 离开游戏外的界面，游戏计时继续 */
    fun onSceneExited(scene: String) {
        Logger3.log("scene exited: $scene")
        resume()
    }

    /** 标记用户活动（触摸） */
    fun markActiveTime() {
        if (!running) return
        val time = now()
        if (time - lastActiveTime > IDLE_LIMIT_MILLIS) {
            // 空闲过久：空闲部分不计时，从现在重新开始
            closeSegment()
            segmentStart = time
        }
        lastActiveTime = time
    }

    /** 换了游戏：结束上一局的计时，新一局从零计 */
    fun setGameAssetInfo(gameAssetInfo: MediaAdSource) {
        stop()
        playedMillis = 0L
    }

    /** 容器销毁时停止计时 */
    fun stop() {
        pause()
        if (started) {
            Logger3.log("game played millis: $playedMillis")
        }
        started = false
    }

    private fun closeSegment() {
        playedMillis += (activeEnd() - segmentStart).coerceAtLeast(0L)
        segmentStart = now()
    }

    private fun activeEnd(): Long = minOf(now(), lastActiveTime + IDLE_LIMIT_MILLIS)

    private fun now(): Long = SystemClock.elapsedRealtime()
}
