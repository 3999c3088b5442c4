package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameCustomOutsideAppStoreAuditBinding

/**
 * 更多游戏模式的游戏外壳：一个“更多”按钮，点击由容器展示更多游戏弹窗
 */
class MoreGamesOutsideGameUIBuilder(context: Context, key: String, private val callback: Callback) :
    BaseGameUIBuilder(context, key) {

    interface Callback {
        /** 点击返回（更多），没有红包，金额为 -1 */
        fun onBackClick(currentRedPacketAmount: Int)
    }

    override fun onCreateView(container: ViewGroup, mediaAdSource: MediaAdSource) {
        val binding = WanGameCustomOutsideAppStoreAuditBinding.inflate(LayoutInflater.from(context), container, true)
        binding.ivMore.setOnClickListener { callback.onBackClick(-1) }
    }
}
