package com.daltatix.yhyyb.home.outside_jump.guilds

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.method.ScrollingMovementMethod

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogGuildsExplanationsTipsBinding
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper

@SuppressLint("ViewConstructor")
class GuildsExplanationsTipsDialog(
    context: Context,
    private val info: String,
    private val callback: ExplanationsTipsCallback
): CenterPopupView(context) {
    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    companion object {
        fun show35(context: Context, s: String, callback: ExplanationsTipsCallback) {
            val popupView = GuildsExplanationsTipsDialog(context, s, callback)
            PopupFactory.PopupBuilder(context)
                .shadowColor(Color.parseColor(StringHelper.fetchValue("")))
                .animation(PopupAnimation.ScaleAlphaFromCenter)
                .content(popupView)
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_guilds_explanations_tips
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogGuildsExplanationsTipsBinding.bind(contentView)
        binding.tvInfo.text = Html.fromHtml(info)
        binding.tvInfo.movementMethod = ScrollingMovementMethod.getInstance()
        ClickUtils.applySingleDebouncing(binding.tvCreate) {
            callback.onConfirm()
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.tvJoin) {
            callback.onJoin()
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    interface ExplanationsTipsCallback {
        fun onConfirm()
        fun onJoin()
    }
}
