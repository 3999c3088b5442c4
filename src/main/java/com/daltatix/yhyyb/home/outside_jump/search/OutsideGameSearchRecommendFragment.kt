package com.daltatix.yhyyb.home.outside_jump.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.biz.base.page.AbstractFragment
import com.daltatix.yhyyb.databinding.PageOutsideGameSearchRecommendBinding
import com.daltatix.yhyyb.home.search.GameSearchAllDeleteDialog
import com.daltatix.yhyyb.home.search.GameSearchHistoryView
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.GameSearchInfo
import java.util.ArrayList

class OutsideGameSearchRecommendFragment : AbstractFragment<PageOutsideGameSearchRecommendBinding>() {

    /**
     * 全局游戏搜索数据
     */
    private val searchViewModel: OutsideGameSearchViewModel by lazy {
        ViewModelProvider(requireActivity())[OutsideGameSearchViewModel::class.java]
    }

    /**
     * 热门搜索Adapter
     */
    private val hotSearchAdapter: OutsideGameHotSearchAdapter by lazy {
        OutsideGameHotSearchAdapter()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageOutsideGameSearchRecommendBinding {
        return PageOutsideGameSearchRecommendBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.rvGameList.layoutManager = GridLayoutManager(context, 4)
        binding.rvGameList.adapter = hotSearchAdapter
        binding.rvGameList.isNestedScrollingEnabled = true

        // 热门搜索Adapter的Item点击
        hotSearchAdapter.setOnItemClickListener { adapter, _, position ->
            // 取被点击的热门搜索项
            val gameInfo = adapter.data.getOrNull(position) as? GameInfo
            if (gameInfo == null) return@setOnItemClickListener
            // 打开对应页面
            context?.let {
                WanUtil.openPageWithTimeAndId(
                    it,
                    StringDecoder.decode(""),
                    gameInfo.id,
                    ""
                )
            }
            // 上报点击事件
            EventReporter.EventBuilder(StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), gameInfo.tabName())
                .putString(StringDecoder.decode(""), gameInfo.itemName())
                .putInt(StringDecoder.decode(""), gameInfo.position())
                .putLong(StringDecoder.decode(""), gameInfo.reportId())
                .putString(StringDecoder.decode(""), gameInfo.reportArea())
                .send()
        }

        // 搜索记录界面-事件监听
        binding.searchHistoryView.listener = (object : GameSearchHistoryView.Listener {
            // 搜索记录界面-记录被点击
            override fun onItemClick(position: Int, keyword: String) {
                searchViewModel.historySearch(keyword)
            }

            // 搜索记录界面-记录被删除
            override fun onItemDelete(position: Int, keyword: String) {
                searchViewModel.deleteHistory(keyword)
            }

            // 搜索记录界面-全部被删除
            override fun onDeleteAll() {
                // 删除确认弹窗
                GameSearchAllDeleteDialog.show(requireContext(), object : GameSearchAllDeleteDialog.Callback {
                    override fun onConfirm() {
                        searchViewModel.deleteAllHistory()
                    }
                })
            }
        })

        // 订阅搜索记录列表
        searchViewModel.gameSearchHistoryLiveData.observe(this) {
            if (it.isNotEmpty()) {
                binding.searchHistoryView.visibility = View.VISIBLE
            } else {
                binding.searchHistoryView.visibility = View.GONE
                binding.searchHistoryView.switchEditMode(false)
            }
            binding.searchHistoryView.refreshHistoryItem(it)
        }

        // 订阅热门搜索列表数据
        searchViewModel.gameSearchInfoLiveData.observe(this) { gameSearchInfo: GameSearchInfo ->
            hotSearchAdapter.setNewInstance(ArrayList<GameInfo>().also {
                it.addAll(gameSearchInfo.hotWords)
            })
        }

        // 发起搜索记录列表刷新
        searchViewModel.refreshHistory()
        // 发起热门搜索信息请求
        searchViewModel.requestSearchInfo()
    }

    override fun initData() {

    }
}
