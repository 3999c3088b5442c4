package com.daltatix.yhyyb.home.game_list_v2.more

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.biz.base.page.AbstractActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2CategoryBean
import com.daltatix.yhyyb.databinding.LayoutGameListV2TabItemBinding
import com.daltatix.yhyyb.databinding.PageGameListV2MoreBinding
import com.daltatix.yhyyb.views.ViewPagerFragmentAdapter
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameListMoreActivity : AbstractActivity<PageGameListV2MoreBinding>() {

    companion object {
        fun start(context: Context, categoryType: Int, categoryId: String, source: String) {
            Intent(context, GameListMoreActivity::class.java).apply {
                putExtra(StringHelper.fetchValue(""), categoryId)
                putExtra(StringHelper.fetchValue(""), source)
                putExtra(StringHelper.fetchValue(""), categoryType)
            }.also { context.startActivity(it) }
        }
    }

    private val adapter by lazy { ViewPagerFragmentAdapter(this) }

    private lateinit var mediator: TabLayoutMediator

    private val tabs = mutableListOf<GameV2CategoryBean>()

    private var isFirstResume = true

    private val gameListMoreVM by lazy {
        ViewModelProvider(this)[GameListMoreVM::class.java]
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageGameListV2MoreBinding {
        return PageGameListV2MoreBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        requestCategory()
    }

    override fun initView() {
        binding.vpCategory.adapter = adapter
        binding.vpCategory.offscreenPageLimit = 2

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.statusLayout.setEmptyRetryListener {
            requestCategory()
        }

        mediator = TabLayoutMediator(binding.tbCategory, binding.vpCategory) { tab, position ->
            if (position < tabs.size) {
                val tabBinding = LayoutInflater.from(this).inflate(R.layout.layout_game_list_v2_tab_item, null)
                LayoutGameListV2TabItemBinding.bind(tabBinding).run {
                    tvTabItem.text = tabs[position].name
                }
                tabBinding.tag = position
                tab.customView = tabBinding
                updateTab(tab, position == 0)
            }
        }

        binding.tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab, true)
                showTabEvent()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        gameListMoreVM.categoryLiveData.observe(this) {
            refreshCategoryInfo(it)
        }
    }

    private fun requestCategory() {
        binding.statusLayout.showLoading()
        gameListMoreVM.requestCategory()
    }

    private fun refreshCategoryInfo(tabs: List<GameV2CategoryBean>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        if (tabs.isEmpty()) {
            binding.statusLayout.showEmpty()
        } else {
            binding.statusLayout.showContent()
        }
        mediator.detach()
        val fragments = tabs.mapTo(mutableListOf()) {
            if (it.type == 10) {
                GameListMoreOutsideJumpFragment().apply {
                    categoryBean = it
                }
            } else {
                GameListMoreFragment().apply {
                    categoryBean = it
                }
            }
        }
        adapter.setFragmentList(fragments).notifyDataSetChanged()
        mediator.attach()

        var currentTabName = ""

        val outside = intent.getIntExtra(StringHelper.fetchValue(""), -1)
        val selectIndex = this.tabs.indexOfFirst { it.type == outside }
        if (selectIndex >= 0) {
            binding.vpCategory.setCurrentItem(selectIndex, false)
            currentTabName = this.tabs[selectIndex].name
        }
        //页面加载完成之后上报关键数据点
        val id = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
        val source = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
        EventReporter.EventBuilder(StringHelper.fetchValue(""))
            .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            .putString(StringHelper.fetchValue(""), id)
            .putString(StringHelper.fetchValue(""), currentTabName)
            .apply {
                if (source.isNotEmpty()) {
                    putString(StringHelper.fetchValue(""), source)
                }
            }.send()
    }

    private fun showTabEvent() {
        try {
            if (binding.vpCategory.currentItem >= adapter.itemCount) return
            adapter.createFragment(binding.vpCategory.currentItem)?.let {
                if (it is GameListMoreFragment) {
                    it.recordShowEvent()
                } else if (it is GameListMoreOutsideJumpFragment) {
                    it.recordShowEvent()
                    it.refreshGoodGameQuickBuckArea()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView = tab.customView ?: return
        val tabBinding = LayoutGameListV2TabItemBinding.bind(customView)
        tabBinding.vTabItem.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        tabBinding.tvTabItem.textSize = if (isSelected) 18f else 16f
        tabBinding.tvTabItem.typeface = Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        tabBinding.tvTabItem.setTextColor(
            Color.parseColor(
                if (isSelected) {
                    StringHelper.fetchValue("")
                } else {
                    StringHelper.fetchValue("")
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        } else {
            try {
                if (binding.vpCategory.currentItem >= adapter.itemCount) return
                adapter.createFragment(binding.vpCategory.currentItem)?.let {
                    if (it is GameListMoreOutsideJumpFragment) {
                        it.refreshGoodGameQuickBuckArea()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
