package com.talratra.guang.adsource.mediatomsource

import android.view.View
import android.view.animation.OvershootInterpolator
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 弹窗缩放+透明度动画：从中心由 0.85 倍、全透明放大到原样，关闭时反向。
 */
open class ScaleAlphaAnimator(target: View, duration: Int, popupAnimation: PopupAnimation?) :
    PopupAnimator(target, duration, popupAnimation) {

    override fun initialize() {
        target.alpha = 0f
        target.scaleX = START_SCALE
        target.scaleY = START_SCALE
        target.post {
            target.pivotX = target.measuredWidth / 2f
            target.pivotY = target.measuredHeight / 2f
        }
    }

    override fun animateShow() {
        target.post {
            attachViewListener(
                target.animate().scaleX(1f).scaleY(1f).alpha(1f)
                    .setDuration(duration.toLong()).setInterpolator(OvershootInterpolator(1f))
            ).start()
        }
    }

    override fun animateDismiss() {
        if (animating) return
        attachViewListener(
            target.animate().scaleX(START_SCALE).scaleY(START_SCALE).alpha(0f).setDuration(duration.toLong())
        ).start()
    }

    private companion object {
        const val START_SCALE = 0.85f
    }
}
