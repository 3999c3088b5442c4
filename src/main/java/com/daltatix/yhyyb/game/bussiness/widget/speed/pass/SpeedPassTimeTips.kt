/*
 * A draggable floating label that shows a formatted time for a game. The constructor inflates the
 * layout into this view, binds it, and builds a DragViewHelper whose overrides move this view by
 * swapping its layout params, snap it to an edge by width, and ignore taps. Every non-null touch
 * event goes to that helper, and onSizeChanged keeps the helper's bounds equal to the view's size.
 * locate() posts a reposition to the left edge near the top, and update() reads a stored long and
 * renders it as a time string.
 */
package com.daltatix.yhyyb.game.bussiness.widget.speed.pass

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.TimeUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutSpeedPassTimeTipsBinding
import com.talratra.guang.adsource.mediatomsource.DragViewHelper
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import kotlin.jvm.JvmOverloads

class SpeedPassTimeTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: WanGameBusinessLayoutSpeedPassTimeTipsBinding
    private val dragViewHelper: DragViewHelper

    init {
        LayoutInflater.from(context).inflate(R.layout.wan_game_business_layout_speed_pass_time_tips, this)
        binding = WanGameBusinessLayoutSpeedPassTimeTipsBinding.bind(this)
        // Each override reads this view's current size and params at call time; onDrag assigns new
        // params only when computeLayoutParams returns non-null, so a null result leaves the view
        // where it is.
        dragViewHelper = object : DragViewHelper(context, emptyList(), false) {
            override fun onDrag() {
                val oldWidth = this@SpeedPassTimeTips.width
                val oldHeight = this@SpeedPassTimeTips.height
                val mLayoutParams = this@SpeedPassTimeTips.layoutParams
                val params = computeLayoutParams(oldWidth, oldHeight, mLayoutParams)
                if (params != null) {
                    this@SpeedPassTimeTips.layoutParams = params
                }
            }

            override fun snapToEdge() {
                val oldWidth = this@SpeedPassTimeTips.width
                val mLayoutParams = this@SpeedPassTimeTips.layoutParams
                adjustEdge(oldWidth, mLayoutParams)
            }

            override fun applyLayoutParams(v: FrameLayout.LayoutParams) {
                this@SpeedPassTimeTips.layoutParams = v
            }

            override fun onTap() {
            }
        }
    }

    /**
     * Non-null events skip the normal child dispatch and the helper's return value decides whether
     * the touch is consumed; only a null event takes the default path.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        return dragViewHelper.handleTouchEvent(ev)
    }

    fun locate() {
        // Posted so it runs on a later message-loop pass, after pending layout; if the params are
        // not FrameLayout params nothing moves. Example: a 1000 px container gives a top margin of
        // 77 px (77.5 truncated).
        post {
            val params = layoutParams as? FrameLayout.LayoutParams
            if (params != null) {
                params.leftMargin = 0
                // place the tips slightly below the top of the drag area
                params.topMargin = (dragViewHelper.containerHeight * 0.0775F).toInt()
                layoutParams = params
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds are in the view's own coordinates and cover its full new size.
        dragViewHelper.bounds.set(0, 0, w, h)
    }

    fun update(gameAppId: String, passTime: Long) {
        // Both gameAppId and passTime go to the lookup, and the returned millis are formatted with
        // the pattern from StringDecoder.
        val sp = SdkPreferences.getStoredLongByIndex(gameAppId, passTime)
        binding.tvTime.text = TimeUtils.millis2String(sp, StringDecoder.fetchValue(""))
    }
}
