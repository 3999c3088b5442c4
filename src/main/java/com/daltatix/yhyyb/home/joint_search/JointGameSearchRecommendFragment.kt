package com.daltatix.yhyyb.home.joint_search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.biz.base.page.AbstractFragment
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.databinding.PageJointGameSearchRecommendBinding
import com.daltatix.yhyyb.home.outside_jump.search.OutsideGameHotSearchAdapter
import com.daltatix.yhyyb.home.search.GameSearchAllDeleteDialog
import com.daltatix.yhyyb.home.search.GameSearchHistoryView
import com.daltatix.yhyyb.home.search.GameSearchRecommendAdapter
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.StringHelper

class JointGameSearchRecommendFragment : AbstractFragment<PageJointGameSearchRecommendBinding>() {

    private val hotSearchAdapter by lazy { OutsideGameHotSearchAdapter() }
    private val recommendAdapter by lazy { GameSearchRecommendAdapter() }

    internal val searchViewModel: JointGameSearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(JointGameSearchViewModel::class.java)
    }

    override fun initData() {

    }

    override fun initView() {
        binding.rvOutsideGameList.layoutManager = GridLayoutManager(context, 4)
        binding.rvOutsideGameList.adapter = hotSearchAdapter
        binding.rvOutsideGameList.isNestedScrollingEnabled = true
        binding.rvGameList.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvGameList.adapter = recommendAdapter
        binding.rvGameList.isNestedScrollingEnabled = true

        hotSearchAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val gameInfo = adapter.data.getOrNull(position) as? GameInfo
                ?: return@OnItemClickListener
            val ctx = context
            if (ctx != null) {
                WanUtil.openPageWithTimeAndId(
                    ctx,
                    StringHelper.fetchValue(""),
                    gameInfo.id,
                    ""
                )
            }

            EventReporter.EventBuilder(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                .putString(StringHelper.fetchValue(""), gameInfo.prdId)
                .putString(StringHelper.fetchValue(""), gameInfo.productName)
                .putInt(StringHelper.fetchValue(""), gameInfo.periodNum)
                .putLong(
                    StringHelper.fetchValue(""),
                    gameInfo.iconPictureId
                )
                .putString(
                    StringHelper.fetchValue(""),
                    gameInfo.iconPictureName
                )
                .send()
        })
        recommendAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val gameBean =
                adapter.data.getOrNull(position) as? GameV2Bean ?: return@OnItemClickListener
            AppWidgetUpdater.getInstance().recordGameClick(gameBean.prdId, gameBean.productName)
            EventReporter.EventBuilder(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                .putString(StringHelper.fetchValue(""), gameBean.prdId)
                .putString(StringHelper.fetchValue(""), gameBean.productName)
                .putInt(StringHelper.fetchValue(""), gameBean.iconPictureId)
                .putString(
                    StringHelper.fetchValue(""),
                    gameBean.iconPictureName
                )
                .send()
        })

        binding.searchHistoryView.listener = (object : GameSearchHistoryView.Listener {
            override fun onItemClick(position: Int, keyword: String) {
                searchViewModel.historySearch(keyword)
            }

            override fun onItemDelete(position: Int, keyword: String) {
                searchViewModel.deleteHistory(keyword)
            }

            override fun onDeleteAll() {
                GameSearchAllDeleteDialog.show(
                    requireContext(),
                    object : GameSearchAllDeleteDialog.Callback {
                        override fun onConfirm() {
                            searchViewModel.deleteAllHistory()
                        }
                    })
            }
        })
        searchViewModel.gameSearchHistoryLiveData.observe(this) {
            if (it.isNotEmpty()) {
                binding.searchHistoryView.visibility = View.VISIBLE
            } else {
                binding.searchHistoryView.visibility = View.GONE
                binding.searchHistoryView.switchEditMode(false)
            }
            binding.searchHistoryView.refreshHistoryItem(it)
        }
        searchViewModel.outsideGameSearchInfoLiveData.observe(this) {
            val gameList = ArrayList<GameInfo>(it.hotWords)
            hotSearchAdapter.setNewInstance(gameList)
        }
        searchViewModel.gameSearchInfoLiveData.observe(this) {
            val gameList = ArrayList(it.productList)
            recommendAdapter.setNewInstance(gameList)
        }
        searchViewModel.refreshHistory()
        searchViewModel.requestSearchInfo()
        searchViewModel.requestOutsideSearchInfo()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageJointGameSearchRecommendBinding {
        return PageJointGameSearchRecommendBinding.inflate(inflater, container, false)
    }
}
