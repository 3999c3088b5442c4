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
import com.daltatix.yhyyb.databinding.DialogSpeedPass2Binding
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameActivityBean2
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.loadImage
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class SpeedPass2Dialog(
    context: Context,
    private val speedPassPopBean: GameActivityBean2,
    private val callback: Callback2
) :
    CenterPopupView(context) {

    interface Callback2 {
        fun onConfirm()
        fun onDismiss()
    }

    private var enterAnim: ValueAnimator? = null

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        enterAnim?.cancel()
        callback.onDismiss()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        AdRewardManager.getInstance().saveLastSyncDate()
        EventReporter.event(StringHelper.decode(""))
            .putString(StringHelper.decode(""), StringHelper.decode("")).send()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_speed_pass_2
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun onCreate() {
        super.onCreate()
        val dialogBinding = DialogSpeedPass2Binding.bind(contentView)

        dialogBinding.ivRedBag.loadImage(
            StringHelper.decode("")
        )
        speedPassPopBean.gameList.forEachIndexed { index, it ->
            when (index) {
                0 -> {
                    dialogBinding.ivGame1.loadImage(it.iconUrl)
                    dialogBinding.tvGame1.text = it.productName
                }
                1 -> {
                    dialogBinding.ivGame2.loadImage(it.iconUrl)
                    dialogBinding.tvGame2.text = it.productName
                }
                2 -> {
                    dialogBinding.ivGame3.loadImage(it.iconUrl)
                    dialogBinding.tvGame3.text = it.productName
                }
            }
        }
        dialogBinding.ivClose.setOnClickListener {
            Companion.dismiss()
        }
        ClickUtils.applySingleDebouncing(dialogBinding.ivEnter) {
            callback.onConfirm()
            Companion.dismiss()
            EventReporter.EventBuilder(StringHelper.decode(""))
                .putString(StringHelper.decode(""), StringHelper.decode(""))
                .putString(StringHelper.decode(""), StringHelper.decode(""))
                .send()
        }
        //播放缩放动画
        val scaleAnim = ValueAnimator.ofFloat(1f, 1.08f)
        scaleAnim.repeatMode = ValueAnimator.REVERSE
        scaleAnim.repeatCount = ValueAnimator.INFINITE
        scaleAnim.duration = 500
        scaleAnim.addUpdateListener {
            val value = it.animatedValue as? Float ?: 1f
            dialogBinding.ivEnter.scaleX = value
            dialogBinding.ivEnter.scaleY = value
        }
        scaleAnim.start()
        enterAnim = scaleAnim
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

        fun show(context: Context, ui: GameActivityBean2, callback: Callback2) {
            weakDialog?.run { dismiss() }
            val dialog = SpeedPass2Dialog(context, ui, callback)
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
