/*
 * Shows a draggable countdown of remaining ad-free time as text and a progress bar. show() clears
 * earlier state, stores the start value as both the remaining and the total time, and starts an
 * Interval whose ticks run intervalUpdateTime and whose finish hides the view. Touches go to a
 * DragViewHelper, which moves the view by rewriting its FrameLayout layout params, and locate()
 * sets a start position.
 */
package com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.biz.base.utils.interval.Interval
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutEnhancedRedpacketFreeAdTipsBinding
import com.talratra.guang.adsource.mediatomsource.DragViewHelper
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.util.concurrent.TimeUnit

/**
 * 增强红包广告免广告时间提示
 */
class EnhancedRedPacketAdFreeTimeTips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val dragViewHelper: DragViewHelper
    private val binding: WanGameBusinessLayoutEnhancedRedpacketFreeAdTipsBinding

    /**
     * 剩余免广告时间
     */
    private var remainSkipAdMillis: Long = 0

    /**
     * 总共剩余免广告时间，用做进度条的最大值
     */
    private var totalRemainSkipAdMillis: Long = 0

    /**
     * 定时器
     */
    private var interval: Interval? = null

    companion object {
        /**
         * intervalUpdateTime subtracts this much on each tick, and show() divides by it to get the
         * Interval's last argument.
         */
        private const val INTERVAL_PERIOD = 1000L //定时器周期，单位毫秒
    }

    init {
        visibility = GONE
        // 修改背景色
        setBackgroundResource(R.drawable.wan_game_business_bg_66000000_c39)
        LayoutInflater.from(context).inflate(R.layout.wan_game_business_layout_enhanced_redpacket_free_ad_tips, this)
        binding = WanGameBusinessLayoutEnhancedRedpacketFreeAdTipsBinding.bind(this)
        dragViewHelper = object : DragViewHelper(context, emptyList(), false) {
            override fun snapToEdge() {
                adjustEdge(width, layoutParams)
            }

            override fun onDrag() {
                // 重新刷新布局大小
                computeLayoutParams(width, height, layoutParams)?.let {
                    layoutParams = it
                }
            }

            override fun applyLayoutParams(layoutParams: FrameLayout.LayoutParams) {
                setLayoutParams(layoutParams)
            }

            override fun onTap() {
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        // Every non-null event goes only to the drag helper, whose result is returned, so super's
        // dispatch to the children runs only for a null event.
        return dragViewHelper.handleTouchEvent(ev)
    }

    /**
     * 定位
     */
    fun locate() {
        // Applies only when the parent gave FrameLayout.LayoutParams. The top margin scales
        // containerHeight, so 1300 gives 480.
        post {
            (layoutParams as? FrameLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.leftMargin = dragViewHelper.containerWidth - context.resources.getDimensionPixelSize(R.dimen.wan_dp_52)
                layoutParams.topMargin = (dragViewHelper.containerHeight * 0.36923078f).toInt()
                setLayoutParams(layoutParams)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Gives the drag helper this view's own size as its bounds, starting at 0,0.
        dragViewHelper.bounds.set(0, 0, w, h)
    }

    /**
     * 格式化剩余时长
     */
    private fun formatDuration() {
        // 3,725,000 ms gives hours 1, minutes 2 and seconds 5, and the hour branch then uses the
        // smaller text size.
        val seconds = remainSkipAdMillis / 1000 % 60
        val minutes = remainSkipAdMillis / (1000 * 60) % 60
        val hours = remainSkipAdMillis / (1000 * 60 * 60)
        if (hours > 0) {
            binding.tvTips.text = java.lang.String.format(StringHelper.fetchValue("E1MMEggLVg8dBgVS"), hours, minutes, seconds)
            binding.tvTips.textSize = 10f
        } else {
            binding.tvTips.text = java.lang.String.format(StringHelper.fetchValue("EwcEUwIcAgdc"), minutes, seconds)
            binding.tvTips.textSize = 12f
        }
    }

    /**
     * 定时器每一个时间周期内执行
     */
    private fun intervalUpdateTime() {
        // Clamped at 0, so 2500 becomes 1500, then 500, then 0.
        remainSkipAdMillis = remainSkipAdMillis.minus(INTERVAL_PERIOD).takeIf { it > 0 } ?: 0
        formatDuration()
        // Percent of the total that is left: 45,000 of 60,000 gives 75. A zero total yields 0
        // instead of dividing by it.
        binding.pbTimes.progress = if (totalRemainSkipAdMillis > 0) {
            ((remainSkipAdMillis * 100.0f) / totalRemainSkipAdMillis)
        } else {
            0f
        }
    }

    /**
     * 定时器执行完成
     */
    private fun intervalFinishTime() {
        // Unlike cancelInterval, this keeps the total and drops the Interval without cancelling
        // it.
        remainSkipAdMillis = 0
        interval = null
        visibility = GONE
    }

    /**
     * 取消定时器
     */
    private fun cancelInterval() {
        remainSkipAdMillis = 0
        totalRemainSkipAdMillis = 0
        interval?.cancel()
        interval = null
        visibility = GONE
    }

    /**
     * 展示免广告时间
     * @param remainSkipAdMillis Long
     */
    fun show(remainSkipAdMillis: Long) {
        // Cancels any earlier timer before the fields are reused; a non-positive value then leaves
        // the view hidden.
        cancelInterval()
        if (remainSkipAdMillis <= 0) {
            return
        }
        visibility = VISIBLE
        totalRemainSkipAdMillis = remainSkipAdMillis
        this.remainSkipAdMillis = remainSkipAdMillis
        formatDuration()
        binding.pbTimes.progress = 100f
        // The last argument is the whole seconds left, so 5500 ms gives 5. With a FragmentActivity
        // context the Interval is also bound to it through life().
        interval = Interval(
            0, 1, TimeUnit.SECONDS, remainSkipAdMillis / INTERVAL_PERIOD
        ).subscribe {
            intervalUpdateTime()
        }.also {
            (context as? FragmentActivity)?.let { activity ->
                it.life(activity)
            }
        }.finish {
            intervalFinishTime()
        }.start()
    }
}
