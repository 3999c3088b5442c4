/*
 * A fixed-size reward card that works like EnhancedRedPacketRewardItem but has its own layout and
 * size, with only title, picture and subtitle setters. Its background view animates without end
 * while attached and stops on detach.
 */
package com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutEnhancedRedpacketRewardItem2Binding
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

class EnhancedRedPacketRewardItem2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = WanGameBusinessLayoutEnhancedRedpacketRewardItem2Binding.bind(
        LayoutInflater.from(context).inflate(R.layout.wan_game_business_layout_enhanced_redpacket_reward_item_2, this)
    )

    private var bgRotateAnimation: ObjectAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilt on every attach, so re-attaching restarts the 0 to 360 run of the property named
        // by the fetched string. Each loop takes 1500 ms, runs linearly and repeats forever.
        bgRotateAnimation = ObjectAnimator.ofFloat(binding.ivBg, StringHelper.fetchValue("RFhCVkxQXVs="), 0f, 360f)
        bgRotateAnimation?.duration = 1500
        bgRotateAnimation?.interpolator = LinearInterpolator()
        bgRotateAnimation?.repeatMode = ObjectAnimator.RESTART
        bgRotateAnimation?.repeatCount = ValueAnimator.INFINITE
        bgRotateAnimation?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach keeps the endless animator from running while the card is
        // off-window.
        bgRotateAnimation?.cancel()
        bgRotateAnimation = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The card always measures exactly wan_dp_120 by wan_dp_137, whatever the parent asks.
        val w = SizeUtils.getDimenPx(context, R.dimen.wan_dp_120)
        val h = SizeUtils.getDimenPx(context, R.dimen.wan_dp_137)
        val width = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
        val height = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        super.onMeasure(width, height)
    }

    /**
     * 显示标题
     */
    fun setTitle(title: String) {
        binding.tvName1.text = title
    }

    /**
     * 显示自带图片的奖励
     */
    fun setPicture(url: String) {
        // Glide loads the url for this view's context into ivReward.
        Glide.with(context).load(url).into(binding.ivReward)
    }

    /**
     * 显示副标题
     * @param title
     */
    fun setSubTitle(title: String) {
        // The subtitle stays hidden until set, and nothing here hides it again.
        binding.tvName2.visibility = VISIBLE
        binding.tvName2.text = title
    }
}
