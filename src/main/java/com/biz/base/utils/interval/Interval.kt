package com.biz.base.utils.interval

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * 主线程计时器：从 start 每隔 period 计一次数到 end（start 大于 end 时倒数），每次计数回调 subscribe，
 * 到 end 时回调 finish。life(owner) 在页面销毁时自动取消。
 */
class Interval @JvmOverloads constructor(
    var end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    var start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val subscribeList = mutableListOf<Interval.(Long) -> Unit>()
    private val finishList = mutableListOf<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    /** 当前计数 */
    var count: Long = start
        private set

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            subscribeList.forEach { it.invoke(this@Interval, count) }
            if (count == end) {
                running = false
                finishList.forEach { it.invoke(this@Interval, count) }
                return
            }
            if (start > end) count-- else count++
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribeList.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishList.add(block)
        return this
    }

    fun start(): Interval {
        if (running) return this
        running = true
        count = start
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun life(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
                if (e == event) {
                    cancel()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        return this
    }
}
