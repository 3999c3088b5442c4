package com.daltatix.yhyyb.home.game_list_v2.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.page.AbstractFragment
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.bean.GameV2CategoryBean
import com.daltatix.yhyyb.databinding.PageGameListV2MoreOutsideJumpBinding
import com.daltatix.yhyyb.home.withdraw.RedPacketWithdrawDialogFragment
import com.daltatix.yhyyb.utils.ItemExposureOnScrollListener
import com.talratra.guang.adsource.mediatomsource.DeviceInfo
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.WxProgramHelper

class GameListMoreOutsideJumpFragment : AbstractFragment<PageGameListV2MoreOutsideJumpBinding>() {
    private var isCreate = false

    var categoryBean: GameV2CategoryBean? = null

    private val adapter: GameListMoreOutsideJumpAdapter by lazy {
        GameListMoreOutsideJumpAdapter()
    }

    private var headerView: GameListMoreOutsideHeaderView? = null

    private val onItemExposureListener =
        object : ItemExposureOnScrollListener<String>() {

            override fun dataSize(): Int {
                return adapter.data.size
            }

            override fun shouldMarkExposure(position: Int): Pair<Boolean, String?> {
                if (position < 0 || position >= adapter.data.size) {
                    return Pair(false, null)
                }
                val gameBean = adapter.data[position] as GameV2Bean
                return Pair(true, gameBean.prdId)
            }

            override fun onMarkItemExposure(position: Int, markKeyword: String) {
                Logger4.info(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("") + (categoryBean?.name ?: "") + "\uff0c$position" +
                            StringHelper.fetchValue("") +
                            "$markKeyword"
                )

                if (position < 0 || position >= adapter.data.size) {
                    return
                }
                val gameBean = adapter.data[position] as GameV2Bean
                val moduleName = categoryBean?.name ?: ""

                EventReporter.EventBuilder(StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), moduleName)
                    .putString(StringHelper.fetchValue(""), gameBean.productName)
                    .putString(StringHelper.fetchValue(""), gameBean.prdId)
                    .putString(StringHelper.fetchValue(""), gameBean.productName)
                    .send()
            }
        }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = PageGameListV2MoreOutsideJumpBinding.inflate(inflater, container, false)

    /**
     * Shows the withdraw dialog; its callback refreshes the quick-buck area.
     */
    private fun ballRedPacketWithdraw() {
        val context = context ?: return
        RedPacketWithdrawDialogFragment.show(context, "", "", false, 0.0, "", "", context.toString()) { _ ->
            GameMoreOutsideJumpViewModel.getInstance(this).refreshGoodGameQuickBuckArea()
        }
    }

    override fun initView() {
        binding.rvGameList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGameList.adapter = adapter
        binding.rvGameList.addOnScrollListener(onItemExposureListener)

        binding.srlGameList.setRefreshHeader(MaterialHeader(requireContext()))
        binding.srlGameList.setOnRefreshListener {
            refreshData()
        }

        val viewModel = GameMoreOutsideJumpViewModel.getInstance(this)

        viewModel.goodGameQuickBuckLiveData.observe(this) {
            val list = mutableListOf<GameV2Bean>()
            list.addAll(it.centerBean.productPage.records)
            if (it.centerBean.productPage.current == 1) {
                headerView?.updateMoney(it.centerBean.withdrawCardAmount)
                binding.srlGameList.finishRefresh()
                adapter.setNewInstance(list)
            } else {
                adapter.addData(list)
            }

            if (it.hasMore) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
            onItemExposureListener.onUserVisible(binding.rvGameList)
        }

        viewModel.goodGameQuickBuckDetailLiveData.observe(this) {
            try {
                OutsideJumpDetailDialog.showDialog(requireContext(), it.getOrThrow())
            } catch (e: Exception) {
                ToastUtils.showShort(StringHelper.fetchValue(""))
            }
        }

        viewModel.goodGameQuickBuckAmountLiveData.observe(this) {
            headerView?.updateMoney(it)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            fetchData(false)
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            if (!DebouncingUtils.isValid(view, 800)) {
                return@setOnItemClickListener
            }
            val gameBean = adapter.data[position] as? GameV2Bean ?: return@setOnItemClickListener

            if (categoryBean != null) {
                viewModel.requestGoodGameQuickDetail(gameBean.prdId)
            }

            EventReporter.EventBuilder(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), gameBean.prdId)
                .putString(StringHelper.fetchValue(""), gameBean.productName)
                .send()


        }

        adapter.addChildClickViewIds(R.id.tvGo)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (!DebouncingUtils.isValid(view, 800)) {
                return@setOnItemChildClickListener
            }
            val gameBean = adapter.data[position] as? GameV2Bean ?: return@setOnItemChildClickListener
            if (view.id == R.id.tvGo) {
                // open the installed game directly, otherwise request its detail
                val installed = DeviceInfo.isAppInstalled(requireContext(), gameBean.packageName)

                if (installed) {
                    WxProgramHelper.startApp(gameBean.packageName)
                } else {
                    viewModel.requestGoodGameQuickDetail(gameBean.prdId, true)
                }

                val twContentValue = if (!gameBean.isActivate && !installed) {
                    StringHelper.fetchValue("")
                } else {
                    if (installed) {
                        StringHelper.fetchValue("")
                    } else {
                        StringHelper.fetchValue("")
                    }
                }


                EventReporter.EventBuilder(StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), twContentValue)
                    .putString(StringHelper.fetchValue(""), gameBean.prdId)
                    .putString(StringHelper.fetchValue(""), gameBean.productName)
                    .send()
            }
        }
    }


    override fun initData() {
        if (isCreate.not()) {
            initialHeaderView()
            isCreate = true
        }

        refreshData()
    }

    private fun initialHeaderView() {
        headerView = context?.let { nonNullContext ->
            GameListMoreOutsideHeaderView(nonNullContext).apply {
                callback = (object : GameListMoreOutsideHeaderView.WithdrawCallback {
                    override fun onWithdraw() {
                        ballRedPacketWithdraw()
                    }
                })
                adapter.addHeaderView(this)
            }
        }
    }

    private fun refreshData() {
        onItemExposureListener.reset()
        fetchData(true)
    }

    private fun fetchData(refresh: Boolean) {
        GameMoreOutsideJumpViewModel.getInstance(this).refreshGoodGameQuickBuckArea(refresh)
    }

    fun recordShowEvent() {
        if (view == null) {
            return
        }
        if (binding == null) {
            return
        }
        onItemExposureListener.onUserVisible(binding.rvGameList)
    }

    fun refreshGoodGameQuickBuckArea() {
        if (view == null) {
            return
        }
        if (binding == null) {
            return
        }
        GameMoreOutsideJumpViewModel.getInstance(this).refreshGoodGameQuickBuckArea()
    }
}
