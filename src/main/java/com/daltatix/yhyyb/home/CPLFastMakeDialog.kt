package com.daltatix.yhyyb.home

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogCplFastMakeBinding
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.ImageLoader2
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class CPLFastMakeDialog(
    context: Context, private val callback: CPLFastMakeCallback
) : CenterPopupView(context) {

    companion object CPLFastMakeController {
        private var weakDialog: WeakReference<BasePopupView>? = null

        /** 清掉已关闭（或随页面销毁）的弹窗引用，免得 isShowing/show 被旧引用卡住；可重复调用 */
        fun preload() {
            if (weakDialog?.get()?.isDismiss != false) weakDialog = null
        }

        fun show25(context: Context, callback: CPLFastMakeCallback) {
            if (null != weakDialog) {
                dismiss()
            }
            val pdg = CPLFastMakeDialog(context, callback)

            weakDialog = WeakReference(
                PopupFactory.PopupBuilder(context).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .shadowBgColor(Color.parseColor(StringHelper.fetchValue("")))
                    .asCustom(pdg).show()
            )
        }

        fun dismiss() {
            if (weakDialog == null) {
                return
            }
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

        fun isShowing(): Boolean {
            return weakDialog != null
        }
    }

    private var pulseAnimator: ValueAnimator? = null

    interface CPLFastMakeCallback {
        fun onConfirm()
        fun onDismiss()
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        pulseAnimator?.cancel()
        callback.onDismiss()
    }

    override fun doAfterShow() {
        super.doAfterShow()

        AdRewardManager.getInstance().saveLastAdDate()
        EventReporter.event(StringHelper.fetchValue(""))
            .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            .send()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cpl_fast_make
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()

        val binding = DialogCplFastMakeBinding.bind(this.contentView)

        ImageLoader2.loadImage(
            binding.iv1,
            StringHelper.fetchValue("")
        )
        ImageLoader2.loadImage(
            binding.iv2,
            StringHelper.fetchValue("")
        )
        binding.ivClose.setOnClickListener {
            CPLFastMakeController.dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.iv2) {
            callback.onConfirm()
            CPLFastMakeController.dismiss()

            EventReporter.EventBuilder(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .send()
        }

        pulseAnimator = ValueAnimator.ofFloat(1f, 1.08f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500L

            addUpdateListener {
                val value = it.animatedValue as? Float ?: 1f
                binding.iv2.scaleX = value
                binding.iv2.scaleY = value
            }
        }
        pulseAnimator?.start()
    }

}
