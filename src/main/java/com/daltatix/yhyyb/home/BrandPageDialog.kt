package com.daltatix.yhyyb.home

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogBrandPageBinding
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class BrandPageDialog(
    context: Context, private val callback: BrandPageCallback
) : CenterPopupView(context) {

    companion object BrandPageController {
        private var weakDialog: WeakReference<BasePopupView>? = null

        /** 清掉已关闭（或随页面销毁）的弹窗引用，免得 isShowing/show 被旧引用卡住；可重复调用 */
        fun preload() {
            if (weakDialog?.get()?.isDismiss != false) weakDialog = null
        }

        fun show24(context: Context, callback: BrandPageCallback) {
            if (null != weakDialog) {
                dismiss()
            }
            val pdg = BrandPageDialog(context, callback)

            PopupFactory.PopupBuilder(context).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .shadowBgColor(Color.parseColor(StringHelper.fetchValue("")))
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(pdg).show()

            weakDialog = WeakReference(pdg)
        }

        fun dismiss() {
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }
    }

    interface BrandPageCallback {
        fun onConfirm()
        fun onDismiss()
    }

    private var enterAnimator: ValueAnimator? = null

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        enterAnimator?.cancel()
        enterAnimator = null
        callback.onDismiss()
    }

    override fun doAfterShow() {
        super.doAfterShow()

        AdRewardManager.getInstance().disableAds()
        EventReporter.event(StringHelper.fetchValue(""))
            .putString(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("")
            ).send()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_brand_page
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()

        val binding = DialogBrandPageBinding.bind(this.contentView)

        binding.laAnimation.run {
            setAnimationFromUrl(StringHelper.fetchValue(""))
            repeatCount = -1
            playAnimation()
        }
        binding.ivClose.setOnClickListener {
            BrandPageController.dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.ivEnter) {
            callback.onConfirm()
            BrandPageController.dismiss()

            EventReporter.EventBuilder(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .send()
        }

        enterAnimator = ValueAnimator.ofFloat(1f, 1.08f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500L

            addUpdateListener {
                val value = it.animatedValue as? Float ?: 1f
                binding.ivEnter.scaleX = value
                binding.ivEnter.scaleY = value
            }
        }
        enterAnimator?.start()
    }

}
