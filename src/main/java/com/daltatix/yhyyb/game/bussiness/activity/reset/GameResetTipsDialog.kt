/*
 * Shows a full-screen confirmation popup for the game reset and reports the user's choice through
 * a TipsCallback. The companion show method sets a dimmed backdrop and a center scale animation,
 * and turns off closing by outside touch or back press. The popup therefore closes only after one
 * of its two buttons runs its callback and then calls dismiss.
 */
package com.daltatix.yhyyb.game.bussiness.activity.reset

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color

import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogGameReset3Binding
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.TipsCallback

@SuppressLint("ViewConstructor")
class GameResetTipsDialog constructor(context: Context, private val callback: TipsCallback) :
    FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_game_reset_3

    override fun onCreate() {
        super.onCreate()
        // Bound here because contentView holds the layout from getImplLayoutId by the time
        // onCreate runs.
        val binding = WanGameBusinessDialogGameReset3Binding.bind(contentView)
        binding.tvCancel.setOnClickListener {
            callback.onCancel()
            dismiss()
        }
        // Confirm is debounced, so rapid taps run onConfirm once before dismiss; cancel has no
        // debounce.
        ClickUtils.applySingleDebouncing(binding.tvConfirm) {
            callback.onConfirm()
            dismiss()
        }
    }

    companion object {

        fun show(context: Context, callback: TipsCallback) {
            val gameResetTipsDialog = GameResetTipsDialog(context, callback)
            PopupFactory.PopupBuilder(context)
                .shadowBgColor(Color.parseColor(StringDecoder.decode("FXUFBwgJAgUI")))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(gameResetTipsDialog)
                .show()
        }
    }
}
