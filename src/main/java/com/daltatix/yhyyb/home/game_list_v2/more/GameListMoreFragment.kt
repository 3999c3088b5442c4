package com.daltatix.yhyyb.home.game_list_v2.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.page.AbstractFragment
import com.blankj.utilcode.util.DebouncingUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.daltatix.yhyyb.bean.GameV2CategoryBean
import com.daltatix.yhyyb.databinding.PageGameListV2MoreListBinding
import com.daltatix.yhyyb.utils.ItemExposureOnScrollListener
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameListProduct
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameListMoreFragment : AbstractFragment<PageGameListV2MoreListBinding>() {

    var categoryBean: GameV2CategoryBean? = null

    private val adapter by lazy {
        GameListMoreListAdapter()
    }

    private val onItemExposureListener = object :
        ItemExposureOnScrollListener<String>() {

        override fun dataSize(): Int {
            return adapter.data.size
        }

        override fun shouldMarkExposure(position: Int): Pair<Boolean, String?> {
            val data = adapter.data.getOrNull(position) ?: return false to null
            if (data is GameListProduct) {
                return true to data.getGameBean().prdId
            }
            return false to null
        }

        override fun onMarkItemExposure(position: Int, markKeyword: String) {
            Logger4.log(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("") + "${categoryBean?.type ?: -1}，${position}" + StringHelper.fetchValue(
                    ""
                ) + markKeyword,
            )
            val data = adapter.data.getOrNull(position) ?: return
            if (data is GameListProduct) {
                var categoryName = categoryBean?.name ?: ""
                if (data.isFlagged()) {
                    categoryName += StringHelper.fetchValue("")
                }
                EventReporter.EventBuilder(StringHelper.fetchValue(""))
                    .putString(
                        StringHelper.fetchValue(""),
                        StringHelper.fetchValue("")
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        categoryName
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        data.getGameBean().productName
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        data.getGameBean().prdId
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        data.getGameBean().productName
                    )
                    .putInt(
                        StringHelper.fetchValue(""),
                        data.getGameBean().iconPictureId
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        data.getGameBean().iconPictureName
                    )
                    .send()
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageGameListV2MoreListBinding {
        return PageGameListV2MoreListBinding.inflate(inflater, container, false)
    }

    private fun fetchData(isRefresh: Boolean) {
        categoryBean?.let {
            GameMoreListViewModel.getInstance(this).requestGameList(it, isRefresh)
        }
    }

    private fun refreshData() {
        // 重置埋点
        onItemExposureListener.reset()
        // 刷新数据
        fetchData(true)
    }

    override fun initData() {
        refreshData()
    }

    override fun initView() {
        binding.rvGameList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGameList.adapter = adapter
        binding.rvGameList.addOnScrollListener(onItemExposureListener)

        binding.srlGameList.setRefreshHeader(MaterialHeader(requireContext()))
        binding.srlGameList.setOnRefreshListener {
            refreshData()
        }

        GameMoreListViewModel.getInstance(this).gameListLiveData.observe(this) {
            if (it.normalFirst) {
                binding.srlGameList.finishRefresh()
                adapter.setNewInstance(it.items.toMutableList())
            } else {
                adapter.addData(it.items)
            }

            if (it.hasMore) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd(false)
            }

            onItemExposureListener.onUserVisible(binding.rvGameList)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            fetchData(false)
        }

        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            if (!DebouncingUtils.isValid(view, 800L)) return@setOnItemClickListener
            val data = baseQuickAdapter.data[position]
            if (data is GameListProduct) {
                val gameBean = data.getGameBean()
                AppWidgetUpdater.getInstance().recordGame(
                    gameBean.prdId,
                    gameBean.productName,
                )
                var categoryName = categoryBean?.name ?: ""
                if (data.isFlagged()) {
                    categoryName += StringHelper.fetchValue("")
                }
                EventReporter.EventBuilder(StringHelper.fetchValue(""))
                    .putString(
                        StringHelper.fetchValue(""),
                        StringHelper.fetchValue("")
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        StringHelper.fetchValue("")
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        categoryName
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        gameBean.prdId
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        gameBean.productName
                    )
                    .putInt(
                        StringHelper.fetchValue(""),
                        gameBean.iconPictureId
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        gameBean.iconPictureName
                    )
                    .send()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.setNewInstance(mutableListOf())
    }

    fun recordShowEvent() {
        if (view == null) return
        if (binding == null) return
        onItemExposureListener.onUserVisible(binding.rvGameList)
    }
}
