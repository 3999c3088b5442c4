/*
 * Feeds the outcomes of the enhanced red-packet process dialog back into the builder's reward
 * flow. Each reward callback sets rewardGranted, shows tips through the builder where there is an
 * amount to show, and then either opens a VIP reward dialog or resumes the dispatch flow.
 * onDismiss resumes the flow only when no reward callback ran before it, so a dismiss that follows
 * a reward does not resume the flow a second time.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

import com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket.GameEnhancedRedPacketProcess4Dialog
import com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket.GameEnhancedRedPacketVipRewardDialog
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.RewardConfig
import com.talratra.guang.adsource.mediatomsource.GameTaskReward

class FinishTask2NormalListener(
    val builder: EnhancedRedPacketOutsideGameUIBuilder,
    val gameRequest: MediaAdSource,
    val rewardSource: GameTaskReward,
) : GameEnhancedRedPacketProcess4Dialog.Listener {

    /**
     * Every reward callback sets this flag, and only onDismiss reads it.
     */
    private var rewardGranted: Boolean = false

    /**
     * A non-null VIP reward opens the VIP dialog, whose action resumes the dispatch flow later; a
     * null one resumes the flow at once.
     */
    private fun showVipRewardOrFinish(vipReward: RewardConfig.ExtraInfo?) {
        if (vipReward != null) {
            GameEnhancedRedPacketVipRewardDialog.show12(
                builder.context,
                gameRequest, rewardSource, vipReward, ShowVipRewardDialogAction(builder, gameRequest)
            )
        } else {
            builder.callDispatchRewardFlow(gameRequest, true)
        }
    }

    override fun onGetRewardFromJust(redPacket: RewardConfig.RedPacketInfo?, vipReward: RewardConfig.ExtraInfo?) {
        rewardGranted = true
        // The VIP-or-finish step waits until the tips action runs; a null redPacket passes a null
        // amount to the tips.
        builder.forwardShowRewardTips(
            redPacketAmount = redPacket?.amount,
            action = {
                showVipRewardOrFinish(vipReward)
            }
        )
    }

    /**
     * No tips step here; rewardGranted is set so a later dismiss does not resume the flow again.
     */
    override fun onGetVipReward(vipReward: RewardConfig.ExtraInfo?) {
        rewardGranted = true
        showVipRewardOrFinish(vipReward)
    }

    override fun onGetRewardFromAd(redBag: RewardConfig.RedBagInfo?, rewardMoney: RewardConfig.Money?) {
        rewardGranted = true
        //那就清除事件
        builder.eventQueue?.clearAllShowInteractionAdEventInQueue()
        // The action passed is the empty OnGetRewardFromAdAction, so this listener runs no further
        // step after these tips.
        builder.forwardShowRewardTips(
            rewardMoney?.amount,
            redBag?.amount,
            action = OnGetRewardFromAdAction,
        )
    }

    override fun onCancel() {
        super.onCancel()
    }

    override fun onConfirm() {

    }

    override fun onDismiss() {
        // A dismiss with no reward still lets the flow continue, passing true as the reward paths
        // do.
        if (!rewardGranted) builder.callDispatchRewardFlow(gameRequest, true)
    }

    override fun isAdFreeRunning(): Boolean {
        return builder.isAdFreeRunningOf()
    }

}
