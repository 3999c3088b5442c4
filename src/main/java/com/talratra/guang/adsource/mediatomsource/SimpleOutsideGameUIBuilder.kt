package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameCustomOutsideAppStoreAuditBinding

/**
 * 简易容器的游戏外壳：只有一个返回按钮（宿主为简易容器模式，或游戏配置为简易容器时使用）
 */
open class SimpleOutsideGameUIBuilder(context: Context, key: String, private val callback: Callback) :
    BaseGameUIBuilder(context, key) {

    interface Callback {
        /** 点击返回，简易容器没有红包，金额为 -1 */
        fun onBackClick(currentRedPacketAmount: Int)
    }

    override fun onCreateView(container: ViewGroup, mediaAdSource: MediaAdSource) {
        val binding = WanGameCustomOutsideAppStoreAuditBinding.inflate(LayoutInflater.from(context), container, true)
        binding.ivMore.setOnClickListener { callback.onBackClick(-1) }
    }
}
