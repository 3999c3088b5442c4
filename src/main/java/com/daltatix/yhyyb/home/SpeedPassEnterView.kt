package com.daltatix.yhyyb.home

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.LayoutSpeedPassEnterUiBinding
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.ConfigSwitch

class SpeedPassEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : ConstraintLayout(context, attrs, defStyle) {

    private var scaleAnim: ValueAnimator? = null
    private val binding: LayoutSpeedPassEnterUiBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_speed_pass_enter_ui, this, true)
        binding = LayoutSpeedPassEnterUiBinding.bind(this)
        visibility = GONE
    }

    fun show() {
        if (!ConfigSwitch.isEnabled(StringHelper.decode(""), StringHelper.decode(""))) {
            if (visibility == VISIBLE) {
                return
            }
            this.setVisibility(VISIBLE)
            //播放缩放动画
            scaleAnim = ValueAnimator.ofFloat(1f, 1.08f)
            scaleAnim?.run {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                duration = 500
                addUpdateListener {
                    val value = it.animatedValue as? Float ?: 1f
                    binding.ivOpen.scaleX = value
                    binding.ivOpen.scaleY = value
                }
                start()
            }
        }
    }

    fun hide() {
        scaleAnim?.cancel()
        scaleAnim = null
        visibility = GONE
    }
}
