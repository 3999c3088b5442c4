package com.daltatix.yhyyb.home.outside_jump.search

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.base.page.AbstractFragment
import com.blankj.utilcode.util.ToastUtils
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.PageOutsideGameSearchResultBinding
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringDecoder

class OutsideGameSearchResultFragment : AbstractFragment<PageOutsideGameSearchResultBinding>() {

    /** 游戏搜索 - 数据共享ViewModel */
    private val searchViewModel by lazy { ViewModelProvider(requireActivity()).get(OutsideGameSearchViewModel::class.java) }
    /** 游戏搜索结果列表适配器 */
    private val searchResultAdapter by lazy { OutsideJumpGameSearchListAdapter() }
    /** 空状态下的热搜列表的适配器 */
    private val hotSearchAdapter by lazy { OutsideGameHotSearchAdapter() }

    override fun getBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = PageOutsideGameSearchResultBinding.inflate(inflater, container, false)

    override fun initView() {
        // 游戏搜索结果列表
        binding.rvGameList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGameList.adapter = searchResultAdapter
        binding.rvGameList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor(StringDecoder.decode(""))
            }
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val len = parent.childCount
                val width = context?.let{ SizeUtils.getDimension(it, R.dimen.wan_dp_1) } ?: 0f
                val bothDistance = context?.let{SizeUtils.getDimension(it, R.dimen.wan_dp_12)} ?: 0f
                if (len > 0) {
                    for (index in 0 until len) {
                        val isLegal = index in 0 until searchResultAdapter.data.size - 1
                        if (isLegal) {
                            val item = parent.getChildAt(index)
                            val lp = item.layoutParams as? RecyclerView.LayoutParams
                            lp?.let {
                                val offsetY = item.bottom + lp.bottomMargin * 1f
                                c.drawRect(item.left + bothDistance, offsetY, item.right - bothDistance, offsetY + width, paint)
                            }
                        }
                    }
                }
            }
        })

        // 初始化热度搜索列表
        binding.statusLayout.emptyView.findViewById<RecyclerView>(R.id.rvEmptyHotGame)?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = hotSearchAdapter
            recyclerView.isNestedScrollingEnabled = true
        }

        searchResultAdapter.loadMoreModule.setOnLoadMoreListener {
            searchViewModel.continueSearch()
        }

        // 游戏item点击
        searchResultAdapter.setOnItemClickListener { adapter, _, position ->
            val gameInfo = adapter.data.getOrNull(position) as? GameInfo ?: return@setOnItemClickListener
            context?.let { WanUtil.openPageWithTimeAndId(it, StringDecoder.decode(""), gameInfo.id, "") }

            EventReporter.EventBuilder(StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), gameInfo.productName)
                .putString(StringDecoder.decode(""), gameInfo.iconUrl)
                .putInt(StringDecoder.decode(""), gameInfo.type)
                .putLong(StringDecoder.decode(""), gameInfo.time)
                .putString(StringDecoder.decode(""), gameInfo.source)
                .send()
        }

        hotSearchAdapter.setOnItemClickListener { adapter, _, position ->
            val gameInfo = adapter.data.getOrNull(position) as? GameInfo ?: return@setOnItemClickListener
            context?.let { WanUtil.openPageWithTimeAndId(it, StringDecoder.decode(""), gameInfo.id, "") }
            EventReporter.EventBuilder(StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), StringDecoder.decode(""))
                .putString(StringDecoder.decode(""), gameInfo.productName)
                .putString(StringDecoder.decode(""), gameInfo.iconUrl)
                .putInt(StringDecoder.decode(""), gameInfo.type)
                .putLong(StringDecoder.decode(""), gameInfo.time)
                .putString(StringDecoder.decode(""), gameInfo.source)
                .send()
        }

        // 空白情况下重试回调
        binding.statusLayout.setEmptyRetryListener {
            binding.statusLayout.postDelayed({
                ToastUtils.showShort(StringDecoder.decode(""))
            }, 500)
        }

        searchViewModel.gameSearchResultLiveData.observe(this) {
            if (it.isFirstPage) {
                searchResultAdapter.setNewInstance(it.list.toMutableList())
                if (it.list.isEmpty()) {
                    binding.statusLayout.showEmpty()
                } else {
                    binding.statusLayout.showContent()
                }
            } else {
                searchResultAdapter.addData(it.list)
            }
            if (it.hasMore) {
                searchResultAdapter.loadMoreModule.loadMoreComplete()
            } else {
                searchResultAdapter.loadMoreModule.loadMoreEnd()
            }
        }

        searchViewModel.gameSearchLoadingLiveData.observe(this) {
            binding.statusLayout.hideLoading()
        }

        searchViewModel.gameSearchInfoLiveData.observe(this) {
            hotSearchAdapter.setNewInstance(ArrayList(it.hotWords))
        }
    }

    override fun initData() {
    }
}
