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
import com.daltatix.yhyyb.databinding.DialogEnhanceRedPacketDailyCashBinding
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameRewardBean
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

/**
 * 每日现金红包弹窗
 */
@SuppressLint("ViewConstructor")
class GameEnhancedRedPacketDailyCashDialog(
    context: Context,
    private val signInPopBean: GameRewardBean,
    private val callback: CashDialogCallback
) : CenterPopupView(context) {

    /**
     * 负责弹窗的显示和关闭
     */
    companion object {
        private var weakDialog: WeakReference<BasePopupView>? = null

        /** 清掉已关闭（或随页面销毁）的弹窗引用，免得 isShowing/show 被旧引用卡住；可重复调用 */
        fun preload() {
            if (weakDialog?.get()?.isDismiss != false) weakDialog = null
        }

        fun dismissCurrent() {
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

        fun show30(
            context: Context,
            signInPopBean: GameRewardBean,
            callback: CashDialogCallback
        ) {
            if (weakDialog != null) {
                dismissCurrent()
            }

            val dialog = GameEnhancedRedPacketDailyCashDialog(
                context,
                signInPopBean,
                callback
            )

            val builder = PopupFactory.PopupBuilder(context)
            builder.dismissOnBackPressed(false).dismissOnTouchOutside(false).shadowBgColor(
                Color.parseColor(
                    StringHelper.fetchValue(
                        ""
                    )
                )
            ).asCustom(dialog).show()
            weakDialog = WeakReference(dialog)
        }
    }

    private var scaleAnimator: ValueAnimator? = null

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        scaleAnimator?.cancel()
        callback.onDismiss()

    }

    override fun doAfterShow() {
        super.doAfterShow()
        AdRewardManager.getInstance().disableCloudSync()
        EventReporter.event(StringHelper.fetchValue("")).putString(StringHelper.fetchValue(""), StringHelper.fetchValue("")).send()
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }
    override fun getImplLayoutId() = R.layout.dialog_enhance_red_packet_daily_cash

    override fun onCreate() {
        super.onCreate()
        val bind = DialogEnhanceRedPacketDailyCashBinding.bind(contentView)
        // 更新现金数值
        bind.tvCash.text = signInPopBean.maxAmount

        // 按钮缩放动画
        val ofFloat = ValueAnimator.ofFloat(1f, 1.05f)
        ofFloat.repeatMode = ValueAnimator.REVERSE
        ofFloat.repeatCount = ValueAnimator.INFINITE
        ofFloat.duration = 500L
        ofFloat.addUpdateListener {
            it.animatedValue.let { value ->
                bind.ivGo.scaleX = value as? Float ?: 1f
                bind.ivGo.scaleY = value as? Float ?: 1f
            }
        }
        ofFloat.start()
        scaleAnimator = ofFloat

        bind.ivClose.setOnClickListener {
            dismissCurrent()
        }

        // 点击前往按钮
        ClickUtils.applySingleDebouncing(bind.ivGo) {
            callback.onConfirm()
            dismissCurrent()
            // 上报
            EventReporter.event(StringHelper.fetchValue("")).putString(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("")
            ).send()
        }
    }

    /**
     * 现金弹窗回调
     */
    interface CashDialogCallback {
        fun onConfirm()
        fun onDismiss()
    }
}
