package com.daltatix.yhyyb.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogSpeedPassBinding
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class SpeedPassDialog(
    context: Context,
    private val picUrl: String,
    private val callback: Callback2
) : FullScreenPopupView(context) {

    interface Callback2 {
        fun onConfirm()
        fun onDismiss()
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        callback.onDismiss()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        AdRewardManager.getInstance().disablePushSync()
        AdRewardManager.getInstance().saveLastSyncDate()
        EventReporter.event(StringHelper.decode(""))
            .putString(StringHelper.decode(""), StringHelper.decode("")).send()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_speed_pass
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun onCreate() {
        super.onCreate()
        val dialogBinding = DialogSpeedPassBinding.bind(contentView)
        val ivBg = dialogBinding.ivBg
        ivBg.setAnimationFromUrl(StringHelper.decode(""))
        ivBg.repeatCount = 0
        ivBg.playAnimation()
        dialogBinding.ivClose.setOnClickListener {
            Companion.dismiss()
        }
        ClickUtils.applySingleDebouncing(dialogBinding.vEnter) {
            callback.onConfirm()
            Companion.dismiss()
            EventReporter.EventBuilder(StringHelper.decode(""))
                .putString(StringHelper.decode(""), StringHelper.decode(""))
                .putString(StringHelper.decode(""), StringHelper.decode(""))
                .send()
        }
    }

    companion object {

        private var weakDialog: WeakReference<BasePopupView>? = null

        /** 清掉已关闭（或随页面销毁）的弹窗引用，免得 isShowing/show 被旧引用卡住；可重复调用 */
        fun preload() {
            if (weakDialog?.get()?.isDismiss != false) weakDialog = null
        }

        fun dismiss() {
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

        fun show(context: Context, s: String, callback: Callback2) {
            weakDialog?.run { dismiss() }
            val dialog = SpeedPassDialog(context, s, callback)
            PopupFactory.PopupBuilder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .shadowBgColor(Color.parseColor(StringHelper.decode("")))
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(dialog)
                .show()
            weakDialog = WeakReference(dialog)
        }
    }
}
