package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.page.AbstractActivity
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessListGameOfflinePackageBinding
import com.talratra.guang.adsource.mediatomsource.OfflinePackageFiles

/**
 * 调试页：列出游戏离线包缓存目录里的文件（名称、大小、子项数）
 */
class GameOfflinePackageListActivity : AbstractActivity<WanGameBusinessListGameOfflinePackageBinding>() {

    private val adapter = OfflinePackageFileItemAdapter()

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): WanGameBusinessListGameOfflinePackageBinding =
        WanGameBusinessListGameOfflinePackageBinding.inflate(layoutInflater, container, false)

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    override fun initData() {
        adapter.setList(OfflinePackageFiles.list())
    }
}
