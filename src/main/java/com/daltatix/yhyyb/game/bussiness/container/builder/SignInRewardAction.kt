/*
 * Runs after sign-in. When there is a daily cash limit, it shows the daily cash dialog and leaves
 * resuming the flow to SignInDialogCallback; without one, it resumes the builder's dispatch flow
 * at once.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

import com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket.GameEnhancedRedPacketDailyCashDialog
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.MediaAdSource

class SignInRewardAction(
    private val dailyCashRewardNew: AdTaskConfig.TotalAmountLimit?,
    private val builder: EnhancedRedPacketOutsideGameUIBuilder,
    private val gameRequest: MediaAdSource
) : () -> Unit {
    override fun invoke() {
        if (dailyCashRewardNew != null) {
            // Confirm on this dialog does not resume the flow; only cancel does, through
            // SignInDialogCallback.
            GameEnhancedRedPacketDailyCashDialog.show(
                builder.context,
                gameRequest, dailyCashRewardNew, SignInDialogCallback(builder, gameRequest)
            )
        } else {
            builder.callDispatchRewardFlow(gameRequest)
        }
    }
}
