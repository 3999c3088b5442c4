package com.daltatix.yhyyb.game.bussiness.container.props

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.ad.OnceVideoAdSupport
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketScene4Binding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.talratra.guang.adsource.mediatomsource.AdInfo2
import com.talratra.guang.adsource.mediatomsource.AdResponse
import com.talratra.guang.adsource.mediatomsource.ConfirmDialogListener
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.RewardConfig
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 道具场景4（增强型红包）：直接领取红包，或看视频领取红包和现金（免广告时长内不看视频）
 */
@SuppressLint("ViewConstructor")
class GameEnhancedRedPacketScene4Dialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val rewardConfig: RewardConfig,
    private val listener: Listener,
) : FullScreenPopupView(context) {

    interface Listener : ConfirmDialogListener {
        fun onJustReceiveReward(redPacket: RewardConfig.RedPacketInfo?)

        fun onVideoAdReward(redBag: RewardConfig.RedBagInfo?, rewardMoney: RewardConfig.Money?)

        fun isAdFreeRunning(): Boolean
    }

    companion object {
        fun show(context: Context, request: MediaAdSource, rewardConfig: RewardConfig, listener: Listener) {
            PopupFactory.PopupBuilder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(GameEnhancedRedPacketScene4Dialog(context, request, rewardConfig, listener))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_enhanced_redpacket_scene_4

    override fun getMaxHeight(): Int = ScreenUtils.getScreenHeight()

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogEnhancedRedpacketScene4Binding.bind(contentView)
        val redBag = rewardConfig.redBag2
        binding.redBagReceiveItem.visibility = if (redBag == null) View.GONE else View.VISIBLE
        redBag?.let { binding.redBagReceiveItem.setTitle("+${it.amount}") }
        val money = rewardConfig.amount2
        binding.cashReceiveItem.visibility = if (money == null) View.GONE else View.VISIBLE
        money?.let { binding.cashReceiveItem.setTitle("+${it.amount}\u5143") }
        ClickUtils.applySingleDebouncing(binding.tvJust) {
            listener.onJustReceiveReward(rewardConfig.redPacket2)
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.ivRequestBtn) { requestAdReward() }
    }

    private fun requestAdReward() {
        if (listener.isAdFreeRunning()) {
            grantAdReward()
            return
        }
        val activity = context as? Activity ?: return
        object : OnceVideoAdSupport(5000) {
            override fun onAdReady() {}

            override fun onAdLoadFailed(error: String?) {
                SizeUtils.showToast(context, StringHelper.fetchValue(""))
            }

            override fun onAdDisplayed(adInfo: AdInfo2) {}

            override fun onAdClosed(adResponse: AdResponse?, isVerify: Boolean) {
                if (isVerify) grantAdReward()
            }
        }.loadAdView(activity, StringHelper.fetchValue(""), "", gameRequest.sourceKey)
    }

    private fun grantAdReward() {
        listener.onVideoAdReward(rewardConfig.redBag2, rewardConfig.amount2)
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        listener.onDismiss()
    }
}
