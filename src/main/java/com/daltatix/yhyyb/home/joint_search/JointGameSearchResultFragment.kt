package com.daltatix.yhyyb.home.joint_search

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.base.page.AbstractFragment
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.databinding.PageJointGameSearchResultBinding
import com.daltatix.yhyyb.home.outside_jump.search.OutsideGameHotSearchAdapter
import com.daltatix.yhyyb.home.search.GameSearchRecommendAdapter
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.SearchResultItem

class JointGameSearchResultFragment :
    AbstractFragment<PageJointGameSearchResultBinding>() {

    private val searchViewModel: JointGameSearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(JointGameSearchViewModel::class.java)
    }

    private val searchResultAdapter: JointGameSearchListAdapter by lazy {
        JointGameSearchListAdapter()
    }

    private val hotSearchAdapter: OutsideGameHotSearchAdapter by lazy {
        OutsideGameHotSearchAdapter()
    }

    private val recommendAdapter: GameSearchRecommendAdapter by lazy {
        GameSearchRecommendAdapter()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageJointGameSearchResultBinding {
        return PageJointGameSearchResultBinding.inflate(inflater, container, false)
    }

    override fun initData() {
    }

    override fun initView() {
        binding.rvGameList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGameList.adapter = searchResultAdapter
        // Draws an inset divider below every result except the last one
        binding.rvGameList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor(StringHelper.fetchValue(""))
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val childCount = parent.childCount
                val lineHeight = context?.run { SizeUtils.getDimension(this, R.dimen.wan_dp_1) } ?: 0f
                val offset = context?.run { SizeUtils.getDimension(this, R.dimen.wan_dp_12) } ?: 0f
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val showLine = i in 0 until searchResultAdapter.data.size - 1
                        if (showLine) {
                            val child: View = parent.getChildAt(i)
                            val params = child.layoutParams as? RecyclerView.LayoutParams
                            if (params != null) {
                                val top = child.bottom + params.bottomMargin * 1f
                                val start = child.left + offset
                                val end = child.right - offset
                                c.drawRect(start, top, end, top + lineHeight, paint)
                            }
                        }
                    }
                }
            }
        })

        val llContentLayout =
            binding.statusLayout.emptyView.findViewById<RecyclerView>(R.id.rvOutsideGameList)
        llContentLayout?.run {
            layoutManager = GridLayoutManager(this@JointGameSearchResultFragment.context, 4)
            adapter = hotSearchAdapter
            isNestedScrollingEnabled = true
        }

        val rvHotGameList =
            binding.statusLayout.emptyView.findViewById<RecyclerView>(R.id.rvHotGameList)
        rvHotGameList?.run {
            val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
            layoutManager = flexboxLayoutManager
            adapter = recommendAdapter
            isNestedScrollingEnabled = true
        }

        searchResultAdapter.loadMoreModule.setOnLoadMoreListener {
            searchViewModel.continueSearch()
        }

        searchResultAdapter.setOnItemClickListener { adapter, view, position ->
            val searchResultItem =
                adapter.data.getOrNull(position) as? SearchResultItem ?: return@setOnItemClickListener
            if (searchResultItem.type == 5 && searchResultItem.gameBean != null) {
                go2Game(searchResultItem.gameBean)
            } else if (searchResultItem.type == 6 && searchResultItem.gameInfo != null) {
                go2OutsideJumpGame(searchResultItem.gameInfo)
            }
        }

        hotSearchAdapter.setOnItemClickListener { adapter, view, position ->
            val gameInfo =
                adapter.data.getOrNull(position) as? GameInfo ?: return@setOnItemClickListener
            go2OutsideJumpGame(gameInfo, true)
        }

        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            val gameBean = adapter.data.getOrNull(position) as? GameV2Bean ?: return@setOnItemClickListener
            go2Game(gameBean, true)
        }

        binding.statusLayout.setEmptyRetryListener {
            binding.statusLayout.postDelayed({
                ToastUtils.showShort(StringHelper.fetchValue(""))
            }, 500)
        }

        searchViewModel.gameSearchLoadingLiveData.observe(this) {
            binding.statusLayout.showLoading()
        }

        searchViewModel.gameSearchResultLiveData.observe(this) {
            if (it.firstPage) {
                searchResultAdapter.setNewInstance(it.items.toMutableList())
                if (it.items.isEmpty()) {
                    binding.statusLayout.showEmpty()
                } else {
                    binding.statusLayout.showContent()
                }
            } else {
                searchResultAdapter.addData(it.items)
            }
            if (it.hasMore) {
                searchResultAdapter.loadMoreModule.loadMoreComplete()
            } else {
                searchResultAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }

        searchViewModel.outsideGameSearchInfoLiveData.observe(this) {
            hotSearchAdapter.setNewInstance(it.hotWords.toMutableList())
        }

        searchViewModel.gameSearchInfoLiveData.observe(this) {
            recommendAdapter.setNewInstance(it.productList.toMutableList())
        }
    }

    private fun go2Game(gameBean: GameV2Bean, isTuiJian: Boolean = false) {
        AppWidgetUpdater.getInstance()
            .recordGame(gameBean.prdId, gameBean.productName)
        EventReporter.EventBuilder(StringHelper.fetchValue(""))
            .putString(
                StringHelper.fetchValue(""),
                if (isTuiJian) StringHelper.fetchValue("") else StringHelper.fetchValue("")
            )
            .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            .putString(StringHelper.fetchValue(""), gameBean.prdId)
            .putString(StringHelper.fetchValue(""), gameBean.productName)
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

    private fun go2OutsideJumpGame(gameInfo: GameInfo, isTuiJian: Boolean = false) {
        context?.run {
            WanUtil.openPageWithTimeAndId(
                this,
                if (isTuiJian) StringHelper.fetchValue("") else StringHelper.fetchValue(""),
                gameInfo.id,
                ""
            )
        }

        EventReporter.EventBuilder(StringHelper.fetchValue(""))
            .putString(
                StringHelper.fetchValue(""),
                if (isTuiJian) StringHelper.fetchValue("") else StringHelper.fetchValue("")
            )
            .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            .putString(StringHelper.fetchValue(""), gameInfo.prdId)
            .putString(StringHelper.fetchValue(""), gameInfo.productName)
            .putInt(StringHelper.fetchValue(""), gameInfo.iconPictureId.toInt())
            .putLong(
                StringHelper.fetchValue(""),
                gameInfo.iconPictureId
            )
            .putString(
                StringHelper.fetchValue(""),
                gameInfo.iconPictureName
            )
            .send()
    }
}
