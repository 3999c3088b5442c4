package com.daltatix.yhyyb.home.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.biz.base.page.AbstractFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.databinding.PageGameSearchRecommendBinding
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 游戏搜索-推荐视图
 */
class GameSearchRecommendFragment : AbstractFragment<PageGameSearchRecommendBinding>() {

    internal val searchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GameSearchViewModel::class.java)
    }

    private val recommendAdapter by lazy { GameSearchRecommendAdapter() }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageGameSearchRecommendBinding {
        return PageGameSearchRecommendBinding.inflate(inflater, container, false)
    }

    override fun initData() {
    }

    override fun initView() {
        // 初始化游戏列表
        binding.rvGameList.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvGameList.adapter = recommendAdapter
        binding.rvGameList.isNestedScrollingEnabled = true
        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data.getOrNull(position) as? GameV2Bean ?: return@setOnItemClickListener
            AppWidgetUpdater.getInstance().updateGame(bean.prdId, bean.productName)
            EventReporter.EventBuilder(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), bean.prdId)
                .putString(StringHelper.fetchValue(""), bean.productName)
                .putInt(StringHelper.fetchValue(""), bean.iconPictureId)
                .putString(StringHelper.fetchValue(""), bean.iconPictureName)
                .send()
        }
        binding.searchHistoryView.listener = object : GameSearchHistoryView.Listener {
            override fun onItemClick(position: Int, keyword: String) {
                searchViewModel.historySearch(keyword)
            }

            override fun onItemDelete(position: Int, keyword: String) {
                searchViewModel.deleteHistory(keyword)
            }

            override fun onDeleteAll() {
                GameSearchAllDeleteDialog.show(requireContext(), object :
                    GameSearchAllDeleteDialog.Callback {
                    override fun onConfirm() {
                        searchViewModel.deleteAllHistory()
                    }
                })
            }
        }
        binding.searchHotView.listener = object : GameSearchHotView.OnKeywordClickListener {
            override fun onKeywordClick(position: Int, keyword: String) {
                searchViewModel.hotSearch(keyword)
            }
        }
        searchViewModel.gameSearchHistoryLiveData.observe(this) {
            if (it.isNotEmpty()) {
                binding.searchHistoryView.visibility = View.VISIBLE
            } else {
                binding.searchHistoryView.visibility = View.GONE
                binding.searchHistoryView.switchEditMode(false)
            }
            binding.searchHistoryView.refreshHistoryItem(it)
        }
        searchViewModel.gameSearchInfoLiveData.observe(this) {
            binding.searchHotView.refreshHotItem(it.hotKeywordList)
            recommendAdapter.setNewInstance(ArrayList<GameV2Bean>().also { list -> list.addAll(it.productList) })

            it.productList.forEach { bean ->
                EventReporter.EventBuilder(StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), bean.productName)
                    .putString(StringHelper.fetchValue(""), bean.prdId)
                    .putString(StringHelper.fetchValue(""), bean.productName)
                    .putInt(StringHelper.fetchValue(""), bean.iconPictureId)
                    .putString(StringHelper.fetchValue(""), bean.iconPictureName)
                    .send()
            }
        }
        searchViewModel.refreshHistory()
        searchViewModel.requestSearchInfo()
    }
}
