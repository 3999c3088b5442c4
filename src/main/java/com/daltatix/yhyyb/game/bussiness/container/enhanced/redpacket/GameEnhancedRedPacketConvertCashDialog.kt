package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketConvertCashBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.talratra.guang.adsource.mediatomsource.ConfirmDialogListener
import com.talratra.guang.adsource.mediatomsource.MoneyFormatter
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.QuotaItem

/**
 * 红包币兑换现金的确认弹窗：红包币按整百兑换（[minCoins] 为最少兑换的数量），[enabled] 为今天还能兑换
 */
@SuppressLint("ViewConstructor")
class GameEnhancedRedPacketConvertCashDialog(
    context: Context,
    private val quotaItem: QuotaItem,
    private val minCoins: Int,
    private val enabled: Boolean,
    private val listener: ConfirmDialogListener,
) : CenterPopupView(context) {

    companion object {
        fun show(context: Context, quotaItem: QuotaItem, minCoins: Int, enabled: Boolean, listener: ConfirmDialogListener) {
            PopupFactory.PopupBuilder(context)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(GameEnhancedRedPacketConvertCashDialog(context, quotaItem, minCoins, enabled, listener))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_enhanced_redpacket_convert_cash

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogEnhancedRedpacketConvertCashBinding.bind(contentView)
        val realCoins = quotaItem.coins - quotaItem.coins % 100
        binding.tvTips.text = realCoins.toString()
        binding.tvTips2.text = MoneyFormatter.format(realCoins / 10000F) + "\u5143"
        binding.tvConvert.isEnabled = enabled && realCoins >= minCoins
        ClickUtils.applySingleDebouncing(binding.tvConvert) {
            listener.onConfirm()
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            listener.onCancel()
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        listener.onDismiss()
    }
}
