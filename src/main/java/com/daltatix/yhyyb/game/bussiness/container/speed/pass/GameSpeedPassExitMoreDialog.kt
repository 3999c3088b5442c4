/*
 * Shows a centered confirmation popup for leaving a speed-pass game and tracks the popup through a
 * weak reference in the companion object. show() first dismisses any popup still tracked, then
 * builds a new one that ignores back presses and outside touches, and records it. The cancel and
 * confirm buttons both close it through dismissExisting(); confirm calls the callback first.
 */
package com.daltatix.yhyyb.game.bussiness.container.speed.pass

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogSpeedPassExitGameBinding
import com.talratra.guang.adsource.mediatomsource.ConfirmCallback
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class GameSpeedPassExitMoreDialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val callback: ConfirmCallback
) : CenterPopupView(context) {
    companion object {
        /**
         * A weak reference, so this static field does not keep the popup or its context alive.
         * Null means no popup is being tracked.
         */
        private var weakDialog: WeakReference<BasePopupView>? = null

        fun dismissExisting() {
            if (weakDialog == null) return
            // If the popup has already been collected, get() returns null and dismiss is skipped,
            // but the field is still cleared.
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

        fun show(
            context: Context,
            gameRequest: MediaAdSource,
            callback: ConfirmCallback
        ) {
            if (weakDialog != null) dismissExisting()
            val dialog = GameSpeedPassExitMoreDialog(context, gameRequest, callback)
            PopupFactory.PopupBuilder(context)
                .shadowBgColor(Color.parseColor(StringDecoder.decode("FXUFBwgJAgUI")))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
            // The popup is recorded after show(), so dismissExisting() from either button can
            // reach it.
            weakDialog = WeakReference(dialog)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_dialog_speed_pass_exit_game
    }

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogSpeedPassExitGameBinding.bind(contentView)
        binding.tvCancel.setOnClickListener {
            dismissExisting()
        }
        // Debounced so rapid repeated taps do not call onConfirm more than once. The callback runs
        // before the popup is dismissed.
        ClickUtils.applySingleDebouncing(binding.tvConfirm) {
            callback.onConfirm()
            dismissExisting()
        }
    }
}
