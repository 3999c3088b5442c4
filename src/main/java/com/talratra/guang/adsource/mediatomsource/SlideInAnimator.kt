package com.talratra.guang.adsource.mediatomsource

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

class SlideInAnimator : BaseAnimation {
    override fun animators(view: View): Array<Animator> {

        val slideIn = ObjectAnimator.ofFloat(
            view, "translationY", view.measuredHeight.toFloat(), 0f
        )
        slideIn.apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        }

        return arrayOf(slideIn)
    }

}
