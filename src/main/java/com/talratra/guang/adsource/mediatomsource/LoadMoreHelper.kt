package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 加载更多
 */
open class LoadMoreHelper(private val adapter: BaseQuickAdapter<*, *>): ListenerHolder {
    private var listener: SimpleAction? = null

    private var enabled = false
    private var end = false

    private var preload = 1 /* 位置不大于preload时触发 */

    override fun setListener(listener: SimpleAction?) {
        this.listener = listener
    }

    fun checkLoadMore(currentPos: Int) {
        if (enabled && !end && currentPos <= preload) {
            listener?.run()
        }
    }

    fun getPreload(): Int {
        return preload
    }

    fun getEnabled(): Boolean {
        return enabled
    }

    fun getEnd(): Boolean {
        return end
    }

    fun setPreload(preload: Int) {
        this.preload = preload
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setEnd(end: Boolean) {
        this.end = end
    }
}
