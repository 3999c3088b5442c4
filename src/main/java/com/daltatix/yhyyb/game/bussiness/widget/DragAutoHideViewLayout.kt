/*
 * A floating layout the user drags around the screen: on release it slides to the nearer side, and
 * two seconds later half of it is pushed past that edge. dispatchTouchEvent owns the whole
 * gesture. Down records positions and cancels a pending hide. Move repositions the view through
 * its FrameLayout margins. Up either animates to the edge, restores a half-hidden view, or passes
 * a tap to onClick. Every margin change needs FrameLayout.LayoutParams from the parent, otherwise
 * the method returns unchanged, and the hide is one shared Runnable on the main handler.
 */
package com.daltatix.yhyyb.game.bussiness.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ThreadUtils
import kotlin.math.abs

class DragAutoHideViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Raw coordinates of the last handled event; they are refreshed on each move, so the slop test
     * measures step to step, not from the down point.
     */
    var mLastX: Int = 0
    var mLastY: Int = 0

    /**
     * Size taken on the first layout while still zero and kept afterwards; the edge math and the
     * vertical clamp use these values.
     */
    var mWidth : Int = 0
    var mHeight : Int = 0
    // 是否处于拖动状态
    private var dragging = false

    // 移动的阈值，大于此认为是拖拽行为
    var mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // 最近一次触摸的屏幕坐标
    private var downRawX = 0f
    private var downRawY = 0f

    // 触动时x坐标
    private var downX = 0f

    // 触动时y坐标
    var yInView = 0f

    // 监听事件
    var onClick: View.OnClickListener? = null
    /**
     * Holds EDGE_NONE or EDGE_RIGHT_ALL; while EDGE_RIGHT_ALL, moves are swallowed and a tap
     * brings the view back.
     */
    private var edgeState = 0
    private var downTime: Long = 0 // 按下的时间

    /**
     * Read once at construction and used as the bounds for snapping and clamping.
     */
    var mScreenWidth: Int = context.resources.displayMetrics.widthPixels
    var mScreenHeight: Int = context.resources.displayMetrics.heightPixels

    public override fun onFinishInflate() {
        super.onFinishInflate()
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (mWidth == 0) {
            mWidth = getWidth()
            mHeight = getHeight()
        }
    }

    /**
     * Compares the latest raw x with half the screen width, e.g. width 1080 makes any x above 540
     * the right half.
     */
    fun isRightHalf(): Boolean {
        return downRawX > mScreenWidth / 2
    }

    /**
     * A view at margin 0 goes to -width/2, any other margin goes to screenWidth - width/2; with
     * screen 1080 and width 200 that is -100 or 980.
     */
    private fun hideToEdge() {
        val lp =
            layoutParams as? FrameLayout.LayoutParams ?: return

        val halfW = mWidth / 2
        lp.leftMargin = if (lp.leftMargin == 0) {
            -halfW
        } else {
            mScreenWidth - mWidth + halfW
        }
        setLayoutParams(lp)
        edgeState = EDGE_RIGHT_ALL
    }

    /**
     * Undoes hideToEdge: margin -width/2 returns to 0, anything else sits flush right at
     * screenWidth - width.
     */
    private fun showFromEdge() {
        val lp =
            layoutParams as? FrameLayout.LayoutParams ?: return

        val halfW = mWidth / 2
        lp.leftMargin = if (lp.leftMargin == -halfW) {
            0
        } else {
            mScreenWidth - mWidth
        }
        setLayoutParams(lp)
        edgeState = EDGE_NONE
    }

    private fun animateToEdge() {
        val lp = layoutParams as? FrameLayout.LayoutParams
            ?: return
        val startMargin = lp.leftMargin
        // Snaps to the side the margin lies on: with screen 1080, margin 600 is not below 540, so
        // the target is 1080 - width.
        val targetMargin = if (startMargin < mScreenWidth / 2) 0 else mScreenWidth - mWidth
        val animator = ValueAnimator.ofInt(startMargin, targetMargin).apply {
            duration = 200
            addUpdateListener { applyAnimatedMargin(lp, it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The hide countdown starts only once the view has settled at the edge.
                    postHideDelayed()

                }
            })
        }
        animator.start()

    }

    private fun applyAnimatedMargin(lp: FrameLayout.LayoutParams, animator: ValueAnimator) {
        lp.leftMargin = animator.animatedValue as Int
        // Reassigning layoutParams requests a layout, so each frame's margin takes effect.
        layoutParams = lp
    }

    /**
     * Keeps the finger at its down offset inside the view and clamps top to [0, screenHeight -
     * height]; raw y 50 with a touch at y 80 gives -30, clamped to 0. Passing true moves left to 0
     * or screenWidth; dispatchTouchEvent passes false.
     */
    private fun updatePosition(isDragging: Boolean) {
        var left = (downRawX - downX).toInt()
        var top = (downRawY - yInView).toInt()
        if (isDragging) {
            left = if (isRightHalf()) mScreenWidth else 0
        }
        if (top < 0) {
            top = 0
        }
        if (top > mScreenHeight - mHeight) {
            top = mScreenHeight - mHeight
        }

        val lp = layoutParams as? FrameLayout.LayoutParams ?: return
        lp.leftMargin = left
        lp.topMargin = top
        layoutParams = lp
    }

    private fun cancelHide() {
        ThreadUtils.getMainHandler().removeCallbacks(hideRunnable)
    }

    /**
     * One instance, so cancelHide removes exactly what postHideDelayed posted.
     */
    private val hideRunnable = Runnable {
        onHideTimeout(this@DragAutoHideViewLayout)
    }

    private fun onHideTimeout(view: DragAutoHideViewLayout) {

        view.hideToEdge()
    }

    private fun postHideDelayed() {
        ThreadUtils.getMainHandler().postDelayed(hideRunnable, 2000L)
    }

    /**
     * Public entry to start the two-second countdown that half-hides the view.
     */
    fun scheduleHide() {
        postHideDelayed()
    }

    /**
     * Returns true for every action without calling super, so child views never receive these
     * touches.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = event.rawX.toInt()
                mLastY = event.rawY.toInt()
                yInView = event.y
                this.downX = event.x
                this.downRawX = event.rawX
                this.downRawY = event.rawY
                // Up compares against this time to tell a quick tap from a slow release.
                this.downTime = System.currentTimeMillis()
                // A touch stops a pending hide so the view does not slide away under the finger.
                cancelHide()
            }

            MotionEvent.ACTION_MOVE -> {

                // A half-hidden view cannot be dragged; the move is consumed and nothing moves.
                if (edgeState == EDGE_RIGHT_ALL) {

                    return true
                } else {
                    val dx: Int = event.rawX.toInt() - mLastX
                    val dy: Int = event.rawY.toInt() - mLastY
                    // Once any single step exceeds the slop, the rest of the touch counts as a
                    // drag.
                    if (abs(dx) > mTouchSlop || abs(dy) > mTouchSlop) {
                        dragging = true
                    }

                    downRawX = event.rawX
                    downRawY = event.rawY
                    mLastX = event.rawX.toInt()
                    mLastY = event.rawY.toInt()
                    // Runs on every move, even below the slop.
                    updatePosition(false)
                }

            }

            MotionEvent.ACTION_UP -> {
                // Without a drag, a release later than the tap timeout does nothing.
                val isClick = (System.currentTimeMillis() - downTime) <= ViewConfiguration.getTapTimeout()
                if (dragging) {
                    animateToEdge()
                    dragging = false
                } else if (isClick) {
                    if (edgeState == EDGE_RIGHT_ALL) {
                        showFromEdge()
                        // A restored view starts a new countdown to hide again.
                        postHideDelayed()
                    } else {
                        onClick?.onClick(this)
                    }
                }
            }
        }
        return true
    }

    fun isDragging(): Boolean {
        return dragging
    }

    /**
     * Lets callers set the flag that decides what the next up event does.
     */
    fun setDrag(drag: Boolean) {
        dragging = drag
    }

    companion object {
        // 半隐藏在屏幕边缘
        private const val EDGE_RIGHT_ALL = 8

        // 完整显示
        private const val EDGE_NONE = 0
    }

}
