/*
 * Draws a debug icon that can be dragged within its parent FrameLayout. All touch events go to an
 * anonymous DragViewHelper. The helper calls back to snap to an edge, report a tap, or move the
 * view by replacing its layout params. onLayout keeps the helper's bounds equal to the view's
 * size, and locate sets the starting position.
 */
package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.daltatix.yhyyb.game.bussiness.R
import com.talratra.guang.adsource.mediatomsource.DragViewHelper
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlin.jvm.JvmOverloads

class GameDebugView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val dragViewHelper: DragViewHelper

    init {
        setBackgroundResource(R.mipmap.wan_game_business_debug_1)
        dragViewHelper = object : DragViewHelper(
            context,
            listOf(StringHelper.decode("Tg=="), StringHelper.decode("Tw==")),
            true
        ) {
            override fun snapToEdge() {
                adjustEdge(this@GameDebugView.width, this@GameDebugView.layoutParams)
            }

            override fun onTap() {
                onClick?.onClick(this@GameDebugView)
            }

            override fun onDrag() {
                val params = computeLayoutParams(
                    this@GameDebugView.width,
                    this@GameDebugView.height,
                    this@GameDebugView.layoutParams
                )
                if (params != null) {
                    layoutParams = params
                }
            }

            override fun applyLayoutParams(params: FrameLayout.LayoutParams) {
                layoutParams = params
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        // For non-null events this always returns the helper's result, so the default dispatch
        // never runs for them.
        return dragViewHelper.handleTouchEvent(ev)
    }

    /**
     * Called from the helper's onTap, and stays null unless a caller assigns it.
     */
    var onClick: OnClickListener? = null


    fun locate() {
        // Start at the left edge, about a quarter of the container height from the top
        post {
            val params = layoutParams as? FrameLayout.LayoutParams
            params?.run {
                leftMargin = 0
                topMargin = (dragViewHelper.containerHeight * 0.25641027f).toInt()
                layoutParams = this
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        dragViewHelper.bounds.set(0, 0, this.width, this.height)
    }

}
