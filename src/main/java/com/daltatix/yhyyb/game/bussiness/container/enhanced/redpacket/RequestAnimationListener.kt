package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.animation.Animator
import android.view.View
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketProcess2Binding

class RequestAnimationListener(
    private val binding: WanGameBusinessDialogEnhancedRedpacketProcess2Binding,
    private val dialog: GameEnhancedRedPacketProcess2Dialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) { }

    override fun onAnimationEnd(animation: Animator) {
        binding.run {
            flRequestBtn.visibility = View.VISIBLE
            ivRequestTips.visibility = View.VISIBLE
            dialog.showRequestBtnBreathe()
        }
    }

    override fun onAnimationCancel(animation: Animator) { }

    override fun onAnimationRepeat(animation: Animator) { }
}
