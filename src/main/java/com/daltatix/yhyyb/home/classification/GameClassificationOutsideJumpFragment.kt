package com.daltatix.yhyyb.home.classification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.page.ViewPagerLazyFragment
import com.daltatix.yhyyb.bean.GameV2ClassificationBean
import com.daltatix.yhyyb.databinding.PageGameClassificationOutsideJumpBinding

/**
 * 游戏分类-外跳游戏分类（id 10）的游戏列表
 */
class GameClassificationOutsideJumpFragment(private val isHomePage: Boolean = true) :
    ViewPagerLazyFragment<PageGameClassificationOutsideJumpBinding>() {

    // 分类存于 arguments，页面重建（旋转、进程恢复）后仍在
    private val classificationBean: GameV2ClassificationBean
        get() = GameV2ClassificationBean(arguments?.getInt(KEY_CLASSIFICATION_ID, -1) ?: -1, arguments?.getString(KEY_CLASSIFICATION_NAME) ?: "")
    private val adapter by lazy { GameClassificationGameAdapter() }
    private val pager by lazy { CategoryPager(classificationBean.id, adapter) }

    fun setClassificationBean(bean: GameV2ClassificationBean) {
        arguments = bundleOf(KEY_CLASSIFICATION_ID to bean.id, KEY_CLASSIFICATION_NAME to bean.name)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageGameClassificationOutsideJumpBinding =
        PageGameClassificationOutsideJumpBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.tvTitle.text = classificationBean.name
        binding.rvGameList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGameList.adapter = adapter
    }

    override fun initData() {
    }

    override fun lazyInitData() {
        super.lazyInitData()
        pager.load(true)
    }
}
