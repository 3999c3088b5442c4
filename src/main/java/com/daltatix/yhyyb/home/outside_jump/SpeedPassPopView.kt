package com.daltatix.yhyyb.home.outside_jump

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.databinding.DialogOutsideJumpSpeedPassBinding
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameActivityBean2
import com.talratra.guang.adsource.mediatomsource.StringHelper

class SpeedPassPopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: DialogOutsideJumpSpeedPassBinding =
        DialogOutsideJumpSpeedPassBinding.inflate(LayoutInflater.from(context), this, true)

    fun dismiss() {
        this@SpeedPassPopView.visibility = GONE
        val parent = this@SpeedPassPopView.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(this@SpeedPassPopView)
        }
    }

    fun show(fl: FrameLayout, bean: GameActivityBean2) {
        binding.lottieAnimView.apply {
            setAnimationFromUrl(StringHelper.fetchValue(""))
            repeatCount = 0
            playAnimation()
        }
        ClickUtils.applySingleDebouncing(binding.lottieAnimView) {
            WanUtil.openListPage(context, StringHelper.fetchValue(""))
            dismiss()
            EventReporter.event(StringHelper.fetchValue(""))
                .putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                .putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                .send()
        }
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            dismiss()
        }
        // Consume clicks so they don't reach the views underneath
        binding.root.setOnClickListener {
        }
        fl.addView(this)
        binding.lottieAnimView.playAnimation()
        AdRewardManager.getInstance().saveRewardCheck(bean.activityId)
        EventReporter.event(StringHelper.fetchValue(""))
            .putString(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("")
            )
            .send()
    }
}
