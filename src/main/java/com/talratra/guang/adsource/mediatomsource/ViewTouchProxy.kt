package com.talratra.guang.adsource.mediatomsource

/** 悬浮窗的触摸代理: 把按下/移动/抬起转给监听者. */
class ViewTouchProxy {

    interface OnTouchListener {
        fun onDown(x: Int, y: Int)

        /** dx / dy: 相对上一次位置的位移 */
        fun onMove(x: Int, y: Int, dx: Int, dy: Int)

        fun onUp(x: Int, y: Int)
    }
}
