package com.daltatix.yhyyb.game.bussiness.container.props

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogAdcardPropsUseBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.talratra.guang.adsource.mediatomsource.ConfirmDialogListener
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.PropsItem

/**
 * 使用道具（免广告卡等）的确认弹窗：确认后回调 [Listener.onPropsUsed]
 */
@SuppressLint("ViewConstructor")
class GameAdCardPropsUseDialog(
    context: Context,
    private val gameAppId: String,
    private val gameAppName: String,
    private val props: PropsItem,
    private val listener: Listener,
) : CenterPopupView(context) {

    interface Listener : ConfirmDialogListener {
        /** 确认使用道具 [propsId] */
        fun onPropsUsed(propsId: Long)
    }

    companion object {
        fun show(context: Context, gameAppId: String, gameAppName: String, props: PropsItem, listener: Listener) {
            PopupFactory.PopupBuilder(context)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(GameAdCardPropsUseDialog(context, gameAppId, gameAppName, props, listener))
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_adcard_props_use

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogAdcardPropsUseBinding.bind(contentView)
        binding.tvTitle.text = props.propsTag?.tagName ?: ""
        binding.tvSubTitle.text = gameAppName
        ClickUtils.applySingleDebouncing(binding.tvConfirmBtn) {
            listener.onConfirm()
            listener.onPropsUsed(props.propsId)
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.tvCancelBtn) {
            listener.onCancel()
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        listener.onDismiss()
    }
}
