package com.daltatix.yhyyb.game.bussiness.container.speed.pass

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogSpeedPass4Binding
import com.talratra.guang.adsource.mediatomsource.AdStrategyConfig
import com.talratra.guang.adsource.mediatomsource.ConfirmCallback
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

/*** 限时过关-规则说明
 */
@SuppressLint("ViewConstructor")
class GameSpeedPass4Dialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val rulePop: AdStrategyConfig.SpeedPassRule,
    private val callback: ConfirmCallback,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_dialog_speed_pass_4
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogSpeedPass4Binding.bind(contentView)
        val span = SpanUtils.with(binding.tvInfo)
        val array = rulePop.parseTaskArray()
        if (array != null && array.length() > 0) {
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i)
                span.append(obj.optString(StringHelper.fetchValue(""), ""))
                    .setForegroundColor(Color.parseColor(obj.optString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))))
                    .setFontSize(obj.optInt(StringHelper.fetchValue(""), 14), true).apply {
                        if (obj.optBoolean(StringHelper.fetchValue(""), true)) {
                            setBold()
                        }
                    }
            }
        } else {
            span.append(rulePop.speedPassTaskValue)
        }
        span.create()
        binding.tvRule.text = Html.fromHtml(rulePop.rule)
        ClickUtils.applySingleDebouncing(binding.tvStart) {
            callback.onConfirm()
            dismissCurrent()
        }
    }

    companion object {
        private var weakDialog: WeakReference<BasePopupView>? = null

        fun show18(context: Context, gameRequest: MediaAdSource, rulePop: AdStrategyConfig.SpeedPassRule, callback: ConfirmCallback) {
            if (weakDialog != null) {
                dismissCurrent()
            }
            GameSpeedPass4Dialog(context = context, gameRequest, rulePop, callback = callback).also { dialog ->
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
