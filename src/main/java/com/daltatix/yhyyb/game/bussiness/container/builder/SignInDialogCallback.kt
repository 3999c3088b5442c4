/*
 * Handles the daily cash dialog: confirm posts a RewardInfo with an empty source to
 * secondRewardData, cancel resumes the builder's dispatch flow, and dismiss does nothing.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

import com.talratra.guang.adsource.mediatomsource.DialogCallback
import com.talratra.guang.adsource.mediatomsource.MediaAdSource

class SignInDialogCallback(
    private val builder: EnhancedRedPacketOutsideGameUIBuilder,
    private val gameRequest: MediaAdSource,
) : DialogCallback {

    override fun onCancel() {
        super.onCancel()
        // The flow resumes here without the true flag that the VIP and finish paths pass.
        builder.callDispatchRewardFlow(gameRequest)
    }

    override fun onConfirm() {
        builder.secondRewardData.setValue(EnhancedRedPacketOutsideGameUIBuilder.RewardInfo(true, source = ""))
    }

    override fun onDismiss() {
    }

}
