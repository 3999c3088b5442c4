/*
 * Builds two animators that grow a view from a start scale to full size on both axes, with
 * matching timing and easing.
 */
package com.talratra.guang.adsource.mediatomsource

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator @JvmOverloads constructor(
        private val from: Float = DEFAULT_FROM,
) : AnimatorProvider {

        /**
         * Builds new animators on every call and does not start them, so the caller must run them.
         */
        override fun createAnimators(view: View): Array<Animator> {
                return arrayOf(
                        ObjectAnimator.ofFloat(view, "scaleX", from, 1f).apply {
                                // Keep both durations equal so the X and Y axes finish together.
                                duration = 300L
                                interpolator = DecelerateInterpolator()
                        },
                        ObjectAnimator.ofFloat(view, "scaleY", from, 1f).apply {
                                duration = 300L
                                interpolator = DecelerateInterpolator()
                        }
                )
        }

        companion object {
                /**
                 * The default start scale is half size, so the view grows from 0.5 to 1.
                 */
                private const val DEFAULT_FROM = 0.5f
        }
}
