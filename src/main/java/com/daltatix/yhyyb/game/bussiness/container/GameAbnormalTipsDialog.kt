package com.daltatix.yhyyb.game.bussiness.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogGameAbnormalBinding
import com.talratra.guang.adsource.mediatomsource.ConfirmCallback
import com.talratra.guang.adsource.mediatomsource.PopupFactory

@SuppressLint("ViewConstructor")
class GameAbnormalTipsDialog(
    context: Context,
    private val tips: String,
    private val callback: ConfirmCallback
) : FullScreenPopupView(context) {

    public override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_dialog_game_abnormal
    }

    public override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogGameAbnormalBinding.bind(contentView)
        binding.tvTitle2.text = tips
        ClickUtils.applySingleDebouncing(binding.tvConfirm) {
            callback.onConfirm()
            dismiss()
        }
    }


    companion object {
        fun show5(context: Context, tips: String, callback: ConfirmCallback) {
            val dialog = GameAbnormalTipsDialog(context, tips, callback)
            PopupFactory.PopupBuilder(context)
                .navigationBarColor(Color.parseColor(com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }

    }
}
