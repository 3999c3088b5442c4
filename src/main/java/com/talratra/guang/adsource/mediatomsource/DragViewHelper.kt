package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.SPUtils

/**
 * 可拖动悬浮按钮的触摸处理：移动不足 touchSlop 的一次按下-抬起算点击（onTap），否则按手指位移移动（onDrag），
 * 抬起时按需贴边（snapToEdge）并把位置记在 positionKeys（左边距、上边距）下。
 * 位置用 FrameLayout.LayoutParams 的边距表示，容器为整个屏幕。
 */
abstract class DragViewHelper(
    context: Context,
    private val positionKeys: List<String>,
    private val snapEnabled: Boolean
) {
    /** 按钮自身范围（由宿主在布局后更新） */
    val bounds = Rect()
    val containerWidth: Int = context.resources.displayMetrics.widthPixels
    val containerHeight: Int = context.resources.displayMetrics.heightPixels

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false
    private var lastParams: FrameLayout.LayoutParams? = null

    abstract fun snapToEdge()

    abstract fun onTap()

    abstract fun onDrag()

    abstract fun applyLayoutParams(params: FrameLayout.LayoutParams)

    fun handleTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                lastX = downX
                lastY = downY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (Math.abs(ev.rawX - downX) > touchSlop || Math.abs(ev.rawY - downY) > touchSlop)) {
                    dragging = true
                }
                if (dragging) {
                    pendingDx = (ev.rawX - lastX).toInt()
                    pendingDy = (ev.rawY - lastY).toInt()
                    lastX = ev.rawX
                    lastY = ev.rawY
                    onDrag()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    if (snapEnabled) snapToEdge()
                    savePosition()
                } else if (ev.actionMasked == MotionEvent.ACTION_UP) {
                    onTap()
                }
                dragging = false
            }
        }
        return true
    }

    private var pendingDx = 0
    private var pendingDy = 0

    /** 按本次手指位移算出新位置（限制在容器内）；不是 FrameLayout 的参数时返回 null */
    fun computeLayoutParams(width: Int, height: Int, params: ViewGroup.LayoutParams?): FrameLayout.LayoutParams? {
        val p = params as? FrameLayout.LayoutParams ?: return null
        p.leftMargin = (p.leftMargin + pendingDx).coerceIn(0, maxOf(0, containerWidth - width))
        p.topMargin = (p.topMargin + pendingDy).coerceIn(0, maxOf(0, containerHeight - height))
        pendingDx = 0
        pendingDy = 0
        lastParams = p
        return p
    }

    /** 贴到离得近的左边或右边 */
    fun adjustEdge(width: Int, params: ViewGroup.LayoutParams?) {
        val p = params as? FrameLayout.LayoutParams ?: return
        p.leftMargin = if (p.leftMargin + width / 2 < containerWidth / 2) 0 else maxOf(0, containerWidth - width)
        lastParams = p
        applyLayoutParams(p)
    }

    private fun savePosition() {
        val p = lastParams ?: return
        if (positionKeys.size < 2) return
        SPUtils.getInstance().put(positionKeys[0], p.leftMargin)
        SPUtils.getInstance().put(positionKeys[1], p.topMargin)
    }
}
