package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketDailyCashBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.DialogCallback
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PopupFactory

/**
 * 每日提现弹窗：展示今日可提现的额度，去提现为确认，关闭为取消
 */
@SuppressLint("ViewConstructor")
class GameEnhancedRedPacketDailyCashDialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val dailyCash: AdTaskConfig.TotalAmountLimit,
    private val callback: DialogCallback,
) : CenterPopupView(context) {

    companion object {
        fun show(context: Context, gameRequest: MediaAdSource, dailyCash: AdTaskConfig.TotalAmountLimit, callback: DialogCallback) {
            PopupFactory.PopupBuilder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(GameEnhancedRedPacketDailyCashDialog(context, gameRequest, dailyCash, callback))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_enhanced_redpacket_daily_cash

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogEnhancedRedpacketDailyCashBinding.bind(contentView)
        binding.tvCash.text = dailyCash.maxAmount
        binding.tvCash2.text = dailyCash.maxAmount
        ClickUtils.applySingleDebouncing(binding.ivGo) {
            callback.onConfirm()
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            callback.onCancel()
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        callback.onDismiss()
    }
}
