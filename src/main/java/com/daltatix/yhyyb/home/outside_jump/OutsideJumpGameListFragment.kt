package com.daltatix.yhyyb.home.outside_jump

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.base.page.ViewPagerLazyFragment
import com.blankj.utilcode.util.DebouncingUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.daltatix.yhyyb.databinding.PageOutsideJumpGameListBinding
import com.daltatix.yhyyb.utils.ItemExposureOnScrollListener
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.ClassifyBean
import com.talratra.guang.adsource.mediatomsource.OutsideJumpTitleItem
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.HotGameItem
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.MoreItem
import com.talratra.guang.adsource.mediatomsource.OutsideJumpItem
import com.talratra.guang.adsource.mediatomsource.RecommendGameItem
import com.talratra.guang.adsource.mediatomsource.StringDecoder.fetchValue
import com.talratra.guang.adsource.mediatomsource.TitleItemProvider
import com.talratra.guang.adsource.mediatomsource.BannerItemProvider
import com.talratra.guang.adsource.mediatomsource.GameCardItemProvider
import com.talratra.guang.adsource.mediatomsource.HotGameItemProvider
import com.talratra.guang.adsource.mediatomsource.RecommendItemProvider
import com.talratra.guang.adsource.mediatomsource.MoreItemProvider
import com.talratra.guang.adsource.mediatomsource.EmptyItemProvider

class OutsideJumpGameListFragment : ViewPagerLazyFragment<PageOutsideJumpGameListBinding>() {

    /**
     * 分类跳转菜单信息。
     */
    var classificationBean: ClassifyBean? = null

    private val outsideJumpGameViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OutsideJumpGameViewModel::class.java)
    }

    /**
     * 更多游戏列表适配器。
     */
    private val outsideJumpGameListAdapter by lazy { OutsideJumpGameListAdapter() }

    /**
     * Item曝光监听器。
     */
    private val onItemExposureListener = object : ItemExposureOnScrollListener<String>() {
        override fun dataSize(): Int {
            return outsideJumpGameListAdapter.data.size
        }

        override fun shouldMarkExposure(position: Int): Pair<Boolean, String?> {
            val item = outsideJumpGameListAdapter.data.getOrNull(position) ?: return false to null
            when (item) {
                is GameItem -> {
                    return true to item.game.prdId
                }

                is RecommendGameItem -> {
                    return true to item.game.prdId
                }

                is HotGameItem -> {
                    return true to item.game.prdId
                }

                else -> {
                    return false to null
                }
            }
        }

        override fun onMarkItemExposure(position: Int, markKeyword: String) {
            Logger4.info(
                fetchValue(""),
                fetchValue("") + position + fetchValue("") + markKeyword
            )
            val item = outsideJumpGameListAdapter.data.getOrNull(position) ?: return
            val gameInfo = when (item) {
                is GameItem -> item.game
                is RecommendGameItem -> item.game
                is HotGameItem -> item.game
                else -> return
            }
            val eventBuilder = EventReporter.EventBuilder(
                fetchValue("")
            ).putString(fetchValue(""), fetchValue(""))
                .putString(fetchValue(""), gameInfo.prdId)
                .putString(fetchValue(""), gameInfo.productName)
                .putString(
                    fetchValue(""),
                    classificationBean?.name ?: ""
                ).putInt(fetchValue(""), gameInfo.gameType())
                .putLong(fetchValue(""), gameInfo.rank())
                .putString(fetchValue(""), gameInfo.iconUrl)
            eventBuilder.send()
        }

    }

    /**
     * 加载游戏数据列表数据
     *
     * @param isRefresh true:首次请求
     */
    private fun fetchData(isRefresh: Boolean) {
        classificationBean?.let {
            var lastCursor = ""
            if (it.id == 0L && !isRefresh) {
                // 从列表末尾查找最后一个游标项（类型 5）
                val lastCursorItem = outsideJumpGameListAdapter.data.findLast { item ->
                    item.itemType == 5
                } as? OutsideJumpTitleItem
                lastCursor = lastCursorItem?.showTime ?: ""
            }
            OutsideJumpGameListViewModel.getInstance(this)
                .requestHotRecommendArea(it.id, isRefresh, lastCursor)
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        binding.statusLayout.showLoading()
        onItemExposureListener.reset()
        fetchData(true)
    }

    override fun initData() {
        refreshData()
    }

    override fun initView() {
        binding.rvGame.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGame.adapter = outsideJumpGameListAdapter

        binding.rvGame.addOnScrollListener(onItemExposureListener)
        binding.rvGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                outsideJumpGameViewModel.onListScrollStateChange(newState)
            }
        })
        binding.swipeRefreshLayout.setRefreshHeader(MaterialHeader(requireContext()))
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        binding.statusLayout
            .setEmptyRetryListener {
                refreshData()
            }
        val isSpecialClassificationMenu =
            classificationBean != null && (classificationBean?.id == -2L)
        if (isSpecialClassificationMenu) {
            binding.bgGradientView.visibility = View.VISIBLE
            binding.bgGradientView.startColor =
                Color.parseColor(fetchValue(""))
            binding.bgGradientView.endColor = Color.parseColor(fetchValue(""))
        } else {
            binding.bgGradientView.visibility = View.GONE
        }



        //标题
        outsideJumpGameListAdapter.addItemProvider(TitleItemProvider())

        //banner
        outsideJumpGameListAdapter.addItemProvider(BannerItemProvider())

        //正常游戏卡片式样
        outsideJumpGameListAdapter.addItemProvider(GameCardItemProvider())

        //热门游戏
        outsideJumpGameListAdapter.addItemProvider(HotGameItemProvider())

        //推荐游戏卡片式样
        outsideJumpGameListAdapter.addItemProvider(RecommendItemProvider())

        //更多游戏模块
        outsideJumpGameListAdapter.addItemProvider(MoreItemProvider())

        //空游戏模块
        outsideJumpGameListAdapter.addItemProvider(EmptyItemProvider())

        outsideJumpGameListAdapter.loadMoreModule
            .preLoadNumber = if (isSpecialClassificationMenu) 0 else 2

        outsideJumpGameListAdapter.loadMoreModule.setOnLoadMoreListener {
            fetchData(false)
        }

        //列表Item点击事件响应
        outsideJumpGameListAdapter.also { listAdapter ->
            listAdapter.setOnItemClickListener { adapter, view, position ->
                if (!DebouncingUtils.isValid(view, 800)) {
                    return@setOnItemClickListener
                }
                val outJumpItem = adapter.data[position] as? OutsideJumpItem ?: return@setOnItemClickListener
                if (outJumpItem is GameItem || outJumpItem is RecommendGameItem || outJumpItem is HotGameItem) {
                    val gameInfo = when (outJumpItem) {
                        is GameItem -> outJumpItem.game
                        is RecommendGameItem -> outJumpItem.game
                        is HotGameItem -> outJumpItem.game
                        else -> return@setOnItemClickListener
                    }
                    context?.let { context ->
                        WanUtil.openPageWithTimeAndId(
                            context,
                            fetchValue(""),
                            gameInfo.id,
                            classificationBean?.name ?: ""
                        )
                    }
                    val eventBuilder = EventReporter.EventBuilder(
                        fetchValue("")
                    ).putString(fetchValue(""), fetchValue(""))
                        .putString(
                            fetchValue(""),
                            fetchValue("")
                        )
                        .putString(fetchValue(""), gameInfo.prdId)
                        .putString(fetchValue(""), gameInfo.productName)
                        .putString(
                            fetchValue(""),
                            classificationBean?.name ?: ""
                        ).putInt(fetchValue(""), gameInfo.gameType())
                        .putLong(fetchValue(""), gameInfo.rank())
                        .putString(fetchValue(""), gameInfo.iconUrl)
                    eventBuilder.send()
                } else if (outJumpItem is MoreItem) {
                    context?.also { context ->
                        OutsideJumpGameActiveNewMoreActivity.start(context)
                    }
                }

            }
        }


        OutsideJumpGameListViewModel.getInstance(this)
            .outsideJumpGameListLiveData
            .observe(this) {
                if (it.isFirst) {
                    binding.swipeRefreshLayout.finishRefresh()
                    outsideJumpGameListAdapter.setNewInstance(it.list)
                    if (it.list.isEmpty()) {
                        binding.statusLayout.showEmpty()
                    } else {
                        binding.statusLayout.showContent()
                    }
                } else {
                    outsideJumpGameListAdapter.addData(it.list)
                }
                if (it.failed && !it.isFirst) {
                    outsideJumpGameListAdapter.loadMoreModule.loadMoreFail()
                } else if (it.hasMore) {
                    outsideJumpGameListAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    outsideJumpGameListAdapter.loadMoreModule.loadMoreEnd()
                }

                binding.rvGame.let { rvGame ->
                    onItemExposureListener.onUserVisible(rvGame)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        binding.rvGame.let { rvGame ->
            onItemExposureListener.onUserVisible(rvGame)
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageOutsideJumpGameListBinding {
        return PageOutsideJumpGameListBinding
            .inflate(
                inflater,
                container,
                false
            )
    }
}
