/*
 * Connects the props scene dialog to the builder. Reward callbacks are forwarded to the builder's
 * show methods, and the ad-free state is read from the builder. Dismissing the dialog tells the
 * container's props scene manager that the level changed, passing 4.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

import com.daltatix.yhyyb.game.bussiness.container.props.GameEnhancedRedPacketScene4Dialog
import com.daltatix.yhyyb.game.bussiness.container.props.getPropsSceneManager
import com.talratra.guang.adsource.mediatomsource.RewardConfig

class PropsSceneDialogCallback(private val builder: EnhancedRedPacketOutsideGameUIBuilder) :
    GameEnhancedRedPacketScene4Dialog.Listener {
    override fun onConfirm() {
    }

    override fun onCancel() {
        super.onCancel()
    }

    override fun onDismiss() {
        val sceneManager = builder.gameContainer.getPropsSceneManager()
        // When the container has no scene manager, dismiss does nothing.
        sceneManager?.onLevelChanged(4)
    }

    override fun onJustReceiveReward(redPacket: RewardConfig.RedPacketInfo?) {
        // A null red packet is dropped, so no just-received reward is shown.
        if (redPacket == null) return
        builder.callShowJustReceiveReward(redPacket)
    }

    override fun onVideoAdReward(redBag: RewardConfig.RedBagInfo?, rewardMoney: RewardConfig.Money?) {
        builder.callShowVideoAdReward(redBag, rewardMoney)
    }

    override fun isAdFreeRunning(): Boolean {
        return builder.isAdFreeRunningOf()
    }
}
