/*
 * Plays the ball sound when an animation starts, if enabled at construction, by looking up a
 * component from the view's context.
 */
package com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket

import android.animation.Animator
import com.talratra.guang.adsource.mediatomsource.findComponent

class PlaySoundAnimatorListener(val playSound: Boolean, private val view: EnhancedRedPacketPiggyBankView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // 只有当标志为true时才播放音效
        if (playSound) {
            // Looks the component up by the context's string form; a null lookup plays nothing.
            val play = findComponent(view.context.toString())
            play?.playBallSound()
        }
    }

    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
