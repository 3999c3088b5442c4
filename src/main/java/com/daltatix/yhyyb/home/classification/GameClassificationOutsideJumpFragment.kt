package com.daltatix.yhyyb.home.classification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.page.ViewPagerLazyFragment
import com.daltatix.yhyyb.bean.GameV2ClassificationBean
import com.daltatix.yhyyb.databinding.PageGameClassificationOutsideJumpBinding

/**
 * 游戏分类-外跳游戏分类（id 10）的游戏列表
 */
class GameClassificationOutsideJumpFragment(private val isHomePage: Boolean = true) :
    ViewPagerLazyFragment<PageGameClassificationOutsideJumpBinding>() {

    private var classificationBean = GameV2ClassificationBean()
    private val adapter by lazy { GameClassificationGameAdapter() }
    private val pager by lazy { CategoryPager(classificationBean.id, adapter) }

    fun setClassificationBean(bean: GameV2ClassificationBean) {
        classificationBean = bean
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
