package com.daltatix.yhyyb.game.bussiness.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.talratra.guang.adsource.mediatomsource.RedBagResponse
import java.util.Locale

/**
 * 红包进度：当前一轮已领红包数 / 总数的进度条，下面是红包余额
 */
class RedPacketProcessProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * @param needAnim 进度是否动画过去
     * @param forceStartText 不显示余额（显示开始前的空文案）
     * @param shouldAddReward 余额旁显示本次领到的 [rewardAmount]
     * @param realRedBagBalance 红包余额
     */
    data class RedPacketProgressParams(
        val needAnim: Boolean = false,
        val forceStartText: Boolean = false,
        val shouldAddReward: Boolean = false,
        val rewardAmount: Double = 0.0,
        val realRedBagBalance: Double = 0.0
    )

    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    val amountView = TextView(context)

    init {
        orientation = VERTICAL
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(amountView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun update(response: RedBagResponse, params: RedPacketProgressParams, onEnd: (() -> Unit)? = null) {
        progressBar.max = response.totalCount
        amountView.text = when {
            params.forceStartText -> ""
            params.shouldAddReward -> formatAmount(params.realRedBagBalance) + " +" + formatAmount(params.rewardAmount)
            else -> formatAmount(params.realRedBagBalance)
        }
        if (!params.needAnim) {
            progressBar.progress = response.count
            onEnd?.invoke()
            return
        }
        ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, response.count).apply {
            duration = 300L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
            start()
        }
    }

    private fun formatAmount(value: Double): String = String.format(Locale.US, "%.2f", value)
}
