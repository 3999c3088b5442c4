/*
 * A fixed-size reward card that inflates its own layout and forces its measured size from two
 * dimensions. While attached, it runs an endless linear animation on binding.ivBg. Callers fill it
 * through the setters. The tag, highest mark and subtitle views become visible when set, and
 * nothing here hides them again.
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
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutEnhancedRedpacketRewardItem1Binding
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

class EnhancedRedPacketRewardItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = WanGameBusinessLayoutEnhancedRedpacketRewardItem1Binding.bind(
        LayoutInflater.from(context).inflate(R.layout.wan_game_business_layout_enhanced_redpacket_reward_item_1, this)
    )

    private var bgRotateAnimation: ObjectAnimator? = null

    /**
     * A new animator is built on every attach, so each re-attach starts again from 0. It animates
     * the property named by the fetched string from 0 to 360 every 1500 ms.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bgRotateAnimation = ObjectAnimator.ofFloat(binding.ivBg, StringHelper.fetchValue("RFhCVkxQXVs="), 0f, 360f)
        bgRotateAnimation?.duration = 1500
        bgRotateAnimation?.interpolator = LinearInterpolator()
        bgRotateAnimation?.repeatMode = ObjectAnimator.RESTART
        bgRotateAnimation?.repeatCount = ValueAnimator.INFINITE
        bgRotateAnimation?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelled and dropped on detach so the endless animation does not keep running while the
        // card is off-window.
        bgRotateAnimation?.cancel()
        bgRotateAnimation = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Parent measure specs are ignored; the card is always exactly wan_dp_168 by wan_dp_162.
        val w = SizeUtils.getDimenPx(context, R.dimen.wan_dp_168)
        val h = SizeUtils.getDimenPx(context, R.dimen.wan_dp_162)
        val width = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
        val height = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        super.onMeasure(width, height)
    }

    /**
     * 显示Tag奖励
     */
    fun setTag(tag: String) {
        // This takes a String, so it overloads rather than overrides View.setTag(Object). Calls
        // with a String land here and do not set the view's tag object.
        binding.tvTag.visibility = VISIBLE
        binding.tvTag.text = tag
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
        Glide.with(context).load(url).into(binding.ivReward)
    }

    /**
     * 显示最高
     */
    fun showHighest() {
        binding.ivHighestTag.visibility = VISIBLE
    }

    /**
     * 显示副标题
     * @param title
     */
    fun setSubTitle(title: String) {
        binding.tvName2.visibility = VISIBLE
        binding.tvName2.text = title
    }
}
