/*
 * Handles sidebar actions. Most clicks go straight to the builder's listener. The record click
 * posts a RewardInfo tagged with a decoded source into firstRewardData. Props use is reported
 * through the service found under the container tag, and the redeem-code click turns on daily cash
 * tips in the bound sidebar entry.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

import com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket.GameEnhancedRedPacketSidebar
import com.talratra.guang.adsource.mediatomsource.KoinServiceLocator
import com.talratra.guang.adsource.mediatomsource.RedeemPrizeInfo
import com.talratra.guang.adsource.mediatomsource.StringDecoder

class SidebarCallback(
    private val builder: EnhancedRedPacketOutsideGameUIBuilder,
    private val gameContainerTag: String
) : GameEnhancedRedPacketSidebar.Listener {
    override fun onTaskClick() {
        builder.listener.onTaskClick()
    }

    override fun onRuleClick() {
        builder.listener.onRuleClick()
    }

    override fun onRecordClick() {
        builder.firstRewardData.setValue(
            EnhancedRedPacketOutsideGameUIBuilder.RewardInfo(source = StringDecoder.decode("VVJUXllXXlRW"))
        )
    }

    override fun onHelpClick() {
        builder.listener.onHelpClick()
    }

    override fun onPropsUsed(propsId: Long) {
        // If no service is registered for the tag, the props use is not reported.
        KoinServiceLocator.getService(gameContainerTag)?.reportPropsUsed(propsId)
    }

    override fun onRedeemPrize(prize: RedeemPrizeInfo) {
        builder.listener.onRedeemPrize(prize)
    }

    override fun onConvertCash() {
        builder.listener.onConvertCash()
    }

    override fun onRedeemCodeClick() {
        // Nothing happens while the builder has no binding or the binding has no sidebar entry.
        builder.binding?.sidebarEnter?.showDailyCashTips = true
    }
}
