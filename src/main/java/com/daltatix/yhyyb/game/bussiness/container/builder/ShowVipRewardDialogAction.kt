/*
 * Runs after the VIP reward dialog and resumes the builder's dispatch flow for the stored request,
 * passing true.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

import com.talratra.guang.adsource.mediatomsource.MediaAdSource

class ShowVipRewardDialogAction(
    private val builder: EnhancedRedPacketOutsideGameUIBuilder,
    private val gameRequest: MediaAdSource
) : () -> Unit {
    override fun invoke() {
        builder.callDispatchRewardFlow(gameRequest, true)
    }
}
