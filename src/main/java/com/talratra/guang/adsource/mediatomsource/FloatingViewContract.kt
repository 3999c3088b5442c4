package com.talratra.guang.adsource.mediatomsource

/** 悬浮窗视图的生命周期与交互约定. */
interface FloatingViewContract {
    /** 是否可拖动 */
    fun isDraggable(): Boolean

    /** 是否接收触摸 */
    fun isTouchable(): Boolean

    fun onRefresh()

    fun onClick()

    /** 返回 true 表示已处理返回键 */
    fun onBackPressed(): Boolean

    fun onResume()

    fun onPause()

    fun onDestroy()
}
