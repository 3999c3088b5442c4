package com.daltatix.yhyyb.home.outside_jump.guilds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.databinding.DialogOutsideGameGuildsGuideBinding
import com.talratra.guang.adsource.mediatomsource.AdRewardManager

class GuildsGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {
    private val binding: DialogOutsideGameGuildsGuideBinding =
        DialogOutsideGameGuildsGuideBinding.inflate(LayoutInflater.from(context), this, true)

    fun dismiss() {
        this@GuildsGuideView.visibility = GONE
        val parent = this@GuildsGuideView.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(this@GuildsGuideView)
        }
    }

    fun show(fl: FrameLayout) {
        // Consume clicks so they don't reach the views underneath
        binding.root.setOnClickListener {
        }
        ClickUtils.applySingleDebouncing(binding.iv1) {
            dismiss()
        }
        fl.addView(this)
        AdRewardManager.getInstance().disableNotify()
    }
}
