package com.daltatix.yhyyb.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogWelfareCenterBinding
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.WelfareCardBean
import com.talratra.guang.adsource.mediatomsource.loadImage
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class WelfareCenterDialog(context: Context, private val bean: WelfareCardBean, private val callback: ResultCallback) :
    CenterPopupView(context) {

    companion object {
        private var weakDialog: WeakReference<BasePopupView>? = null

        /** 清掉已关闭（或随页面销毁）的弹窗引用，免得 isShowing/show 被旧引用卡住；可重复调用 */
        fun preload() {
            if (weakDialog?.get()?.isDismiss != false) weakDialog = null
        }

        fun dismiss () {
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }
        
        fun show(context: Context, bean: WelfareCardBean, callback: ResultCallback) {
            if (weakDialog != null) dismiss()

            val dialog = WelfareCenterDialog(context, bean, callback)
            PopupFactory.PopupBuilder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .shadowBgColor(Color.parseColor(StringHelper.fetchValue("")))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(dialog)
                .show()
            weakDialog = WeakReference(dialog)
        }
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        callback.onDismiss()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        AdRewardManager.getInstance().updateDailyCheck()
        EventReporter.event(StringHelper.fetchValue(""))
            .putString(StringHelper.fetchValue(""),
                StringHelper.fetchValue(""))
            .send()
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }
    
    override fun onCreate() {
        super.onCreate()
        val binding = DialogWelfareCenterBinding.bind(contentView)

        binding.ivBg.loadImage(bean.welfareTime, placeholder = R.color.color_bg_guide)
        binding.ivClose.setOnClickListener {
            Companion.dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.ivBg) {
            callback.onConfirm()
            Companion.dismiss()

            EventReporter.EventBuilder(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .send()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_welfare_center
    }

    interface ResultCallback {
        fun onConfirm()

        fun onDismiss()
    }
}
