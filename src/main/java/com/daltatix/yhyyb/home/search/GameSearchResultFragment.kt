package com.daltatix.yhyyb.home.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.page.AbstractFragment
import com.blankj.utilcode.util.ToastUtils
import com.daltatix.yhyyb.databinding.PageGameSearchResultBinding
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.SearchResultItem2
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameSearchResultFragment : AbstractFragment<PageGameSearchResultBinding>() {
    private val searchViewModel by lazy {
        ViewModelProvider(requireActivity())[GameSearchViewModel::class.java]
    }
    private val adapter by lazy {
        GameSearchResultAdapter()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageGameSearchResultBinding {
        return PageGameSearchResultBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.rvGameList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGameList.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            searchViewModel.continueSearch()
        }
        adapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data.getOrNull(position) as? SearchResultItem2)?.apply {
                AppWidgetUpdater.getInstance().update(product.prdId, product.productName)
                EventReporter.EventBuilder(StringHelper.fetchValue("")).putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                ).putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                ).putString(
                    StringHelper.fetchValue(""),
                    product.prdId
                ).putString(
                    StringHelper.fetchValue(""),
                    product.productName
                ).send()
            }
        }
        // Retrying from the empty state only shows a delayed toast
        binding.statusLayout.setEmptyRetryListener {
            binding.statusLayout.postDelayed({
                ToastUtils.showShort(StringHelper.fetchValue(""));
            }, 500)
        }
        searchViewModel.gameSearchLoadingLiveData.observe(this) {
            binding.statusLayout.showLoading()
        }
        searchViewModel.gameSearchResultLiveData.observe(this) { resultBean ->
            if (resultBean.firstPage) {
                adapter.setNewInstance(resultBean.items)
                if (resultBean.items.isEmpty()) {
                    binding.statusLayout.showEmpty()
                } else {
                    binding.statusLayout.showContent()
                }
            } else {
                adapter.addData(resultBean.items)
            }
            if (resultBean.hasMore) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun initData() {

    }
}
