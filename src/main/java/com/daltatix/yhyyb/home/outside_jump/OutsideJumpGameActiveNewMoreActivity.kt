package com.daltatix.yhyyb.home.outside_jump

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.page.AbstractActivity
import com.blankj.utilcode.util.DebouncingUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.daltatix.yhyyb.databinding.PageOutsideJumpActiveNewMoreBinding
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.OutsideJumpGameProvider
import com.talratra.guang.adsource.mediatomsource.OutsideJumpItem
import com.talratra.guang.adsource.mediatomsource.OutsideJumpTitleItem
import com.talratra.guang.adsource.mediatomsource.OutsideJumpTitleProvider
import com.talratra.guang.adsource.mediatomsource.StringDecoder

class OutsideJumpGameActiveNewMoreActivity :
    AbstractActivity<PageOutsideJumpActiveNewMoreBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    OutsideJumpGameActiveNewMoreActivity::class.java
                )
            )
        }
    }

    private val outsideJumpGameListAdapter by lazy {
        OutsideJumpGameListAdapter()
    }

    private val activeNewMoreVM by lazy {
        ViewModelProvider(this).get(OutsideJumpGameActiveNewMoreVM::class.java)
    }

    private fun fetchData(refresh: Boolean) {
        var lastShowTime = ""
        if (!refresh) {
            val items = outsideJumpGameListAdapter.data
            // the last item of type 5 carries the paging value for the next request
            val title = items.lastOrNull { it.itemType == 5 } as? OutsideJumpTitleItem
            lastShowTime = title?.showTime ?: ""
        }
        activeNewMoreVM.requestList(refresh, lastShowTime)
    }

    private fun refreshData() {
        binding.statusLayout.showLoading()
        fetchData(true)
    }

    override fun initData() {
        refreshData()
    }

    override fun initView() {
        binding.rvGame.layoutManager = LinearLayoutManager(this)
        binding.rvGame.adapter = outsideJumpGameListAdapter
        binding.swipeRefreshLayout.setRefreshHeader(MaterialHeader(this))
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        binding.statusLayout.setEmptyRetryListener {
            refreshData()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        outsideJumpGameListAdapter.addItemProvider(OutsideJumpGameProvider())
        outsideJumpGameListAdapter.addItemProvider(OutsideJumpTitleProvider())
        outsideJumpGameListAdapter
            .loadMoreModule
            .preLoadNumber = 2
        outsideJumpGameListAdapter
            .loadMoreModule
            .setOnLoadMoreListener { fetchData(false) }
        outsideJumpGameListAdapter.setOnItemClickListener { adapter, view, position ->
            if (!DebouncingUtils.isValid(view, 800L)) return@setOnItemClickListener
            val data = adapter.data[position] as? OutsideJumpItem ?: return@setOnItemClickListener
            val item = (data as? GameItem)?.game ?: return@setOnItemClickListener
            WanUtil.openPageWithTimeAndId(
                this,
                StringDecoder.fetchValue(""),
                item.id,
                ""
            )
        }
        activeNewMoreVM.outsideJumpGameListLiveData.observe(this) { listState ->
            if (listState.first) {
                binding.swipeRefreshLayout.finishRefresh()
                outsideJumpGameListAdapter.setNewInstance(listState.items.toMutableList())
                if (listState.items.isEmpty()) {
                    binding.statusLayout.showEmpty()
                } else {
                    binding.statusLayout.showContent()
                }
            } else {
                outsideJumpGameListAdapter.addData(listState.items)
            }
            if (listState.failed && !listState.first) {
                outsideJumpGameListAdapter.loadMoreModule.loadMoreFail()
            } else if (listState.hasMore) {
                outsideJumpGameListAdapter.loadMoreModule.loadMoreComplete()
            } else {
                outsideJumpGameListAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventReporter.EventBuilder(StringDecoder.fetchValue(""))
            .putString(
                StringDecoder.fetchValue(""),
                StringDecoder.fetchValue("")
            )
            .send()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageOutsideJumpActiveNewMoreBinding {
        return PageOutsideJumpActiveNewMoreBinding.inflate(inflater, container, false)
    }
}
