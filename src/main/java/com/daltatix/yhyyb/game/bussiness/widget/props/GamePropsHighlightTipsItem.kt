/*
 * Plays an endlessly looping Lottie animation inside one highlighted rectangle. The animation
 * starts at construction and is re-sized whenever layout params are set.
 */
package com.daltatix.yhyyb.game.bussiness.widget.props

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GamePropsHighlightTipsItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val animationView = LottieAnimationView(context).apply {
        // The asset name comes from StringHelper.
        setAnimation(StringHelper.fetchValue("UVZbUmdJQFpIRWheXl9RXlxfXkNpQ1FJQRtSRVhY"))
        repeatCount = ValueAnimator.INFINITE
        playAnimation()
    }

    init {
        addView(animationView)
    }

    /**
     * Resizes the animation to 0.6511628 of the given width and height, anchored to the
     * bottom-right corner. For example, 432x384 gives 281x250. Null params leave the animation
     * unchanged.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        if (params == null) return

        val layoutParams = LayoutParams(
            (params.width * 0.6511628f).toInt(),
            (params.height * 0.6511628f).toInt()
        )
        layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        animationView.layoutParams = layoutParams
    }
}
