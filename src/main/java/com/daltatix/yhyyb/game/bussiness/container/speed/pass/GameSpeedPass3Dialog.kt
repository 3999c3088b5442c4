package com.daltatix.yhyyb.game.bussiness.container.speed.pass

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogSpeedPass3Binding
import com.talratra.guang.adsource.mediatomsource.ConfirmCallback
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

/*** 限时过关-结果
 */
@SuppressLint("ViewConstructor")
class GameSpeedPass3Dialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val speedPastStatus: Int,
    private val callback: ConfirmCallback,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_dialog_speed_pass_3
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogSpeedPass3Binding.bind(contentView)

        // Title image depends on the pass status
        if (speedPastStatus == 2) {
            binding.ivTitle.setImageResource(R.mipmap.wan_game_business_img_speed_pass_8)
        } else if (speedPastStatus == 3) {
            binding.ivTitle.setImageResource(R.mipmap.wan_game_business_img_speed_pass_5)
        }

        ClickUtils.applySingleDebouncing(binding.tvExit) {
            callback.onConfirm()
            dismissCurrent()
        }

    }

    companion object {
        private var weakDialog: WeakReference<BasePopupView>? = null

        fun show17(context: Context, gameRequest: MediaAdSource, speedPastStatus: Int, callback: ConfirmCallback) {
            if (weakDialog != null) {
                dismissCurrent()
            }
            GameSpeedPass3Dialog(context = context, gameRequest, speedPastStatus, callback = callback).also { dialog ->
                PopupFactory.PopupBuilder(context)
                    .shadowBgColor(Color.parseColor(StringHelper.fetchValue("")))
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show()
                weakDialog = WeakReference(dialog)
            }
        }

        fun dismissCurrent() {
            if (weakDialog == null) return
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

    }
}
