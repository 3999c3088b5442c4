package com.daltatix.yhyyb.game.bussiness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutRedpacketProcessFloatBinding
import com.daltatix.yhyyb.game.bussiness.widget.RedPacketProcessProgressView.RedPacketProgressParams
import com.talratra.guang.adsource.mediatomsource.RedBagResponse

/**
 * 游戏外壳上的红包进度悬浮入口
 */
class RedPacketProcessFloatEnter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = WanGameBusinessLayoutRedpacketProcessFloatBinding.inflate(LayoutInflater.from(context), this)

    /** 首次展示的进度和余额 */
    fun initialize(response: RedBagResponse, balance: Double) {
        binding.dragView.update(response, RedPacketProgressParams(realRedBagBalance = balance))
    }

    fun show(onClick: (View) -> Unit) {
        visibility = View.VISIBLE
        setOnClickListener(onClick)
    }

    fun dismiss() {
        visibility = View.GONE
    }

    /** 放在游戏区域左上方 */
    fun locate() {
        post { translationY = (parent as? View)?.height?.times(0.0775F) ?: 0F }
    }

    @Suppress("UNUSED_PARAMETER")
    fun update(response: RedBagResponse, previous: RedBagResponse?, params: RedPacketProgressParams) {
        binding.dragView.update(response, params)
    }

    @Suppress("UNUSED_PARAMETER")
    fun animateUpdate(response: RedBagResponse, previous: RedBagResponse, params: RedPacketProgressParams, onEnd: () -> Unit) {
        binding.dragView.update(response, params, onEnd)
    }
}
