package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketRedeemCodeBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.SizeUtils

/**
 * 兑换码弹窗：输入兑换码兑换，成功后展示结果；[qqDeeplink] 为去QQ群领兑换码的链接
 */
@SuppressLint("ViewConstructor")
class GameEnhancedRedPacketRedeemCodeDialog(
    context: Context,
    private val qqDeeplink: String,
    private val listener: Listener,
) : CenterPopupView(context) {

    interface Listener {
        fun onRedeemSuccess()
    }

    companion object {
        fun show(context: Context, qqDeeplink: String, listener: Listener) {
            PopupFactory.PopupBuilder(context)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(GameEnhancedRedPacketRedeemCodeDialog(context, qqDeeplink, listener))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_enhanced_redpacket_redeem_code

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogEnhancedRedpacketRedeemCodeBinding.bind(contentView)
        binding.clRedeem.visibility = View.VISIBLE
        binding.clResult.visibility = View.GONE
        binding.go2QQ.visibility = if (qqDeeplink.isEmpty()) View.GONE else View.VISIBLE
        ClickUtils.applySingleDebouncing(binding.go2QQ) {
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(qqDeeplink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        ClickUtils.applySingleDebouncing(binding.ivClose) { dismiss() }
        ClickUtils.applySingleDebouncing(binding.tvConfirm) {
            val code = binding.etRedeem.text?.toString()?.trim().orEmpty()
            if (code.isEmpty()) return@applySingleDebouncing
            GameApiClient.redeemCode(code, ResultCallback { ok, redeemed, _, msg ->
                if (ok && redeemed == true) {
                    binding.clRedeem.visibility = View.GONE
                    binding.clResult.visibility = View.VISIBLE
                    listener.onRedeemSuccess()
                } else {
                    SizeUtils.showToast(context, msg ?: "")
                }
            })
        }
        ClickUtils.applySingleDebouncing(binding.ivRequestBtn) { dismiss() }
    }
}
