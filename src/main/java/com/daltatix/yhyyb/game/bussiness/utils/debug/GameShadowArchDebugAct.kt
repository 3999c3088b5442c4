package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import com.biz.base.page.AbstractActivity
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessActivityShadowArchDebugBinding
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.UrlBuilder

/**
 * 调试页：显示服务端地址，切换游戏容器的进程方式（按服务端配置 0 / 单进程 1 / 双进程 2，见 GameContainerController.isDualProcessEnabled）
 */
class GameShadowArchDebugAct : AbstractActivity<WanGameBusinessActivityShadowArchDebugBinding>() {

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): WanGameBusinessActivityShadowArchDebugBinding =
        WanGameBusinessActivityShadowArchDebugBinding.inflate(layoutInflater, container, false)

    override fun initView() {
        binding.ivClose.setOnClickListener { finish() }
        binding.testHost.text = UrlBuilder.getHost()
        binding.testWithServer.setOnClickListener { selectMode(MODE_SERVER) }
        binding.testSingleProcess.setOnClickListener { selectMode(MODE_SINGLE) }
        binding.testMutilProcess.setOnClickListener { selectMode(MODE_DUAL) }
    }

    override fun initData() {
        showMode(SdkPreferences.getDefaultInt())
    }

    private fun selectMode(mode: Int) {
        GameContainerController.getInstance().setDisplayMode(mode)
        showMode(mode)
    }

    private fun showMode(mode: Int) {
        binding.testWithServer.isChecked = mode == MODE_SERVER
        binding.testSingleProcess.isChecked = mode == MODE_SINGLE
        binding.testMutilProcess.isChecked = mode == MODE_DUAL
    }

    private companion object {
        const val MODE_SERVER = 0
        const val MODE_SINGLE = 1
        const val MODE_DUAL = 2
    }
}
