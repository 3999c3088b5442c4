package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.ad.OnceVideoAdSupport
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketProcess4Binding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.talratra.guang.adsource.mediatomsource.AdInfo2
import com.talratra.guang.adsource.mediatomsource.AdResponse
import com.talratra.guang.adsource.mediatomsource.ConfirmDialogListener
import com.talratra.guang.adsource.mediatomsource.GameTaskReward
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.RewardConfig
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 领取红包第4步：直接领取，或看视频领取更多（免广告时长内不看视频直接领取）
 */
@SuppressLint("ViewConstructor")
class GameEnhancedRedPacketProcess4Dialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val curGameTaskReward: GameTaskReward,
    private val rewardConfig: RewardConfig,
    private val listener: Listener,
) : FullScreenPopupView(context) {

    interface Listener : ConfirmDialogListener {
        /** 直接领取 */
        fun onGetRewardFromJust(redPacket: RewardConfig.RedPacketInfo?, vipReward: RewardConfig.ExtraInfo?)

        /** 领取VIP额外奖励 */
        fun onGetVipReward(vipReward: RewardConfig.ExtraInfo?)

        /** 看视频领取 */
        fun onGetRewardFromAd(redBag: RewardConfig.RedBagInfo?, rewardMoney: RewardConfig.Money?)

        /** 免广告时长是否在走 */
        fun isAdFreeRunning(): Boolean
    }

    companion object {
        fun show(
            context: Context, request: MediaAdSource, curGameTaskReward: GameTaskReward,
            rewardConfig: RewardConfig, listener: Listener
        ) {
            val dialog = GameEnhancedRedPacketProcess4Dialog(context, request, curGameTaskReward, rewardConfig, listener)
            PopupFactory.PopupBuilder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(dialog)
                .show()
        }
    }

    private var binding: WanGameBusinessDialogEnhancedRedpacketProcess4Binding? = null

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_enhanced_redpacket_process_4

    override fun getMaxHeight(): Int = ScreenUtils.getScreenHeight()

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogEnhancedRedpacketProcess4Binding.bind(contentView)
        this.binding = binding
        val redBagAmount = curGameTaskReward.rewardInfo?.redBagAmount ?: 0
        if (redBagAmount == 0) {
            binding.redBagReceiveItem.visibility = View.GONE
        } else {
            binding.redBagReceiveItem.visibility = View.VISIBLE
            binding.redBagReceiveItem.setTitle("+$redBagAmount")
        }
        val cashAmount = curGameTaskReward.rewardInfo?.cashAmount ?: 0.0
        if (cashAmount == 0.0) {
            binding.cashReceiveItem.visibility = View.GONE
        } else {
            binding.cashReceiveItem.visibility = View.VISIBLE
            binding.cashReceiveItem.setTitle("+${cashAmount}\u5143")
        }
        ClickUtils.applySingleDebouncing(binding.tvJust) {
            listener.onGetRewardFromJust(rewardConfig.redPacket2, rewardConfig.extra)
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.ivRequestBtn) { requestAdReward() }
        ClickUtils.applySingleDebouncing(binding.ivRequestAd) { requestAdReward() }
    }

    private fun requestAdReward() {
        // 免广告时长内直接发放看视频的奖励
        if (listener.isAdFreeRunning()) {
            grantAdReward()
            return
        }
        val activity = context as? Activity ?: return
        val support = object : OnceVideoAdSupport(5000) {
            override fun onAdReady() {}

            override fun onAdLoadFailed(error: String?) {
                SizeUtils.showToast(context, StringHelper.fetchValue(""))
            }

            override fun onAdDisplayed(adInfo: AdInfo2) {}

            override fun onAdClosed(adResponse: AdResponse?, isVerify: Boolean) {
                if (isVerify) grantAdReward()
            }
        }
        support.loadAdView(activity, StringHelper.fetchValue(""), "", gameRequest.sourceKey)
    }

    private fun grantAdReward() {
        listener.onGetRewardFromAd(rewardConfig.redBag2, rewardConfig.amount2)
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        listener.onDismiss()
    }
}
