/*
 * Shows the level-2 variant of the enhanced red packet popup. The class passes 2 as the level to
 * its parent GamePropsScene4EnhancedRedPacketDialog, leaves the four request and receive hooks
 * empty, and supplies its own animation name. The companion object records the popup through a
 * weak reference. show dismisses any earlier popup before building and displaying a new one, and
 * hide routes back to dismissDialog so the reference is cleared however the popup closes.
 */
package com.daltatix.yhyyb.game.bussiness.container.props

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.daltatix.yhyyb.game.bussiness.container.props.GamePropsScene4EnhancedRedPacketDialog.RedPacketDialogCallback
import com.talratra.guang.adsource.mediatomsource.GamePropsInfo
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.PropsExtraInfo
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

/**
 * 强化红包 2级弹窗
 */
@SuppressLint("ViewConstructor")
class GamePropsScene4EnhancedRedPacket2Dialog(
    context: Context, adSource: MediaAdSource, levelIndex: Int, props: GamePropsInfo,
    extra: PropsExtraInfo, callback: RedPacketDialogCallback
) : GamePropsScene4EnhancedRedPacketDialog(context, 2, adSource, levelIndex, props, extra, callback) {

    companion object {
        /**
         * Shared by every instance, so a second show replaces the first. Null means nothing was
         * shown yet or dismissDialog has already run.
         */
        private var weakDialog: WeakReference<BasePopupView>? = null

        /**
         * 销毁dialog
         */
        fun dismissDialog() {
            if (weakDialog == null) {
                return
            }
            weakDialog?.get()?.dismiss()
            // Cleared even when the popup was already collected, so isShowing turns false.
            weakDialog = null
        }

        /**
         * 是否显示
         */
        fun isShowing(): Boolean {
            // Reports only whether dismissDialog has run since the last show; it does not ask the
            // popup itself or check whether the weak referent is still alive.
            return weakDialog != null
        }

        /**
         * 显示弹窗
         *
         * @param context   上下文
         * @param adSource  请求对象
         * @param callback  回调
         */
        fun show(
            context: Context,
            adSource: MediaAdSource,
            levelIndex: Int,
            props: GamePropsInfo,
            extra: PropsExtraInfo,
            callback: RedPacketDialogCallback
        ) {
            if (weakDialog != null) {
                dismissDialog()
            }
            val dialog =
                GamePropsScene4EnhancedRedPacket2Dialog(context, adSource, levelIndex, props, extra, callback)
            // Back key and outside taps cannot close the popup, so it closes only through
            // dismissDialog, called from hide or from other code.
            val popup =
                PopupFactory.PopupBuilder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .maskColor(Color.parseColor(StringHelper.fetchValue("FXUFBwgJAgUI")))
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).customView(dialog).show()
            weakDialog = WeakReference(popup)
        }
    }

    /**
     * The four parent hooks are overridden as empty at this level, so nothing happens here on
     * request or receive.
     */
    override fun onRequestUIShow() {
        // do nothing
    }

    override fun onRequestBtnClick() {
        // do nothing
    }

    override fun onReceiveUIShow() {
        // do nothing
    }

    override fun onReceiveProps() {
        // do nothing
    }

    override fun startLottieAnimName(): String {
        // Fetched from StringHelper on each call rather than held as a constant.
        return StringHelper.fetchValue("UVZbUmdcXF1ZWFRTU2dLV1FIV1RdUkxmQkdXRkRpRFtcXFBnBBlcRFdX")
    }

    override fun hide() {
        // Closing goes through the companion so the static reference is cleared along with the
        // popup.
        dismissDialog()
    }
}
