/*
 * Confirming the first reward dialog posts a RewardInfo built with true into the builder's
 * firstRewardData; cancel keeps the default behaviour and dismiss does nothing.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

import com.talratra.guang.adsource.mediatomsource.DialogCallback

class FirstRewardDialogCallback(private val builder: EnhancedRedPacketOutsideGameUIBuilder) : DialogCallback {
    override fun onConfirm() {
        builder.firstRewardData.setValue(EnhancedRedPacketOutsideGameUIBuilder.RewardInfo(true))
    }

    override fun onCancel() {
        super.onCancel()
    }

    override fun onDismiss() {
    }

}
