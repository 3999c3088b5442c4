package com.daltatix.yhyyb.home.outside_jump.guilds

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogJoinGuildsTipsBinding
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper

@SuppressLint("ViewConstructor")
class GuildsJoinTipsDialog(
    context: Context,
    private val message: String,
    private val callback: Callback,
) : CenterPopupView(context) {


    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()

    override fun getMaxHeight(): Int = ScreenUtils.getScreenHeight()

    override fun onCreate() {
        super.onCreate()
        val binding = DialogJoinGuildsTipsBinding.bind(contentView)
        SpanUtils.with(binding.tvTips)
            .append(StringHelper.decode(""))
            .setForegroundColor(Color.parseColor(StringHelper.decode("")))
            .setUnderline()
            .create()
        binding.tvSubTitle.text = Html.fromHtml(message)
        ClickUtils.applySingleDebouncing(binding.tvGo) { dismiss() }
        ClickUtils.applySingleDebouncing(binding.tvTips) {
            callback.onJoin()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_join_guilds_tips
    }

    companion object {

        fun show(context: Context, message: String, callback: Callback) {
            val dialog = GuildsJoinTipsDialog(context, message, callback)
            PopupFactory.PopupBuilder(context)
                .backgroundColor(Color.parseColor(StringHelper.decode("")))
                .animation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(dialog)
                .show()
        }


    }


    interface Callback {

        fun onJoin()

        fun onCancel()

    }


}
