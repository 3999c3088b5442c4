/*
 * Custom layout that stays hidden until show() is called. It then pulses its ivOpen image between
 * normal size and 8% larger in an endless loop. hide() stops the pulse and hides the view again.
 */
package com.daltatix.yhyyb.home.outside_jump

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.LayoutSpeedPassEnterUiBinding
import kotlin.jvm.JvmOverloads

class SpeedPassEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1,
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: LayoutSpeedPassEnterUiBinding
    private var scaleAnim: ValueAnimator? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_outside_game_speed_pass_enter_ui, this, true)
        binding = LayoutSpeedPassEnterUiBinding.bind(this)
        visibility = View.GONE
    }

    fun hide() {
        // Cancelling stops further scale updates on ivOpen; clearing the reference lets a later
        // show() start a fresh animator.
        scaleAnim?.cancel()
        scaleAnim = null
        visibility = View.GONE
    }

    fun show() {
        // The early return keeps repeated show() calls from starting extra animators, which would
        // otherwise keep running unreferenced.
        if (visibility == View.VISIBLE) {
            return
        }
        visibility = View.VISIBLE
        val anim = ValueAnimator.ofFloat(1f, 1.08f)
        anim.repeatMode = ValueAnimator.REVERSE
        anim.repeatCount = ValueAnimator.INFINITE
        // Each direction takes 500 ms, so with REVERSE one grow-and-shrink cycle takes 1 second.
        anim.setDuration(500)
        anim.addUpdateListener { animation: ValueAnimator ->
            val value =
                animation.animatedValue as? Float
            // Falls back to scale 1 when the animated value is not a Float.
            binding.ivOpen.scaleX = value ?: 1f
            binding.ivOpen.scaleY = value ?: 1f
        }
        scaleAnim = anim
        anim.start()
    }
}
