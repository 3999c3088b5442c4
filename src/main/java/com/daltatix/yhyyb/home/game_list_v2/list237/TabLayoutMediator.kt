package com.daltatix.yhyyb.home.game_list_v2.list237

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.LayoutGameList237V2TabItemBinding
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameListTab
import com.talratra.guang.adsource.mediatomsource.StringHelper

class TabLayoutMediator(
    private val context: Context,
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val appBarLayout: AppBarLayout,
) {

    private val tabItems: MutableList<GameListTab> = mutableListOf()
    private var ignoreTabSelect = false
    private var pendingScrollSync = false

    private val tabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (!ignoreTabSelect) {
                    appBarLayout.setExpanded(false, false)
                    val position = tab?.position ?: 0
                    pendingScrollSync = true
                    smoothScrollToPosition(position)
                }
                if (tab != null) {
                    styleTab(tab, true)
                    EventReporter
                        .EventBuilder(StringHelper.decode(""))
                        .putString(StringHelper.decode(""), StringHelper.decode(""))
                        .putString(StringHelper.decode(""), StringHelper.decode(""))
                        .putString(StringHelper.decode(""), tabItems.getOrNull(tab.position)?.name ?: "")
                        .send()
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { styleTab(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
    }

    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                // Ignore the idle state reached by a scroll that a tab click started
                if (pendingScrollSync) {
                    pendingScrollSync = false
                    return
                }
                selectCenterVisibleTab()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        }
    }

    private fun isItemFullyVisible(
        position: Int,
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager
    ): Boolean {

        val view = layoutManager.findViewByPosition(position) ?: return false
        val rvRect = Rect()
        return if (view.getGlobalVisibleRect(rvRect)) {
            (rvRect.bottom - rvRect.top) >= view.height
        } else {
            false
        }
    }

    private fun smoothScrollToPosition(position: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun selectCenterVisibleTab() {
        if (tabItems.isEmpty()) {
            return
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val centerPosition = (firstVisible..lastVisible).firstOrNull { position ->
            isItemFullyVisible(position, recyclerView, layoutManager)
        }

        val targetIndex = if (centerPosition == null) {
            firstVisible
        } else {
            if (centerPosition >= tabItems.size) {
                tabItems.size - 1
            } else {
                centerPosition
            }
        }

        val tab = tabLayout.getTabAt(targetIndex) ?: return
        ignoreTabSelect = true
        tab.select()
        ignoreTabSelect = false
    }

    private fun styleTab(tab: TabLayout.Tab, selected: Boolean) {
        val view = tab.customView ?: return
        val tabBinding = LayoutGameList237V2TabItemBinding.bind(view)
        tabBinding.vTabItem.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        tabBinding.tvTabItem.typeface = Typeface.defaultFromStyle(
            if (selected) Typeface.BOLD else Typeface.NORMAL
        )
        val colorString = if (selected) {
            StringHelper.decode("")
        } else {
            StringHelper.decode("")
        }
        tabBinding.tvTabItem.setTextColor(Color.parseColor(colorString))
    }

    fun setTabItems(items: List<GameListTab>) {
        tabItems.clear()
        tabItems.addAll(items)

        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        tabLayout.removeAllTabs()
        items.forEachIndexed { index, item ->
            val tab = tabLayout.newTab()
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_game_list_237_v2_tab_item, null)
            val tabBinding = LayoutGameList237V2TabItemBinding.bind(view)
            tabBinding.tvTabItem.text = item.name
            view.tag = index
            view.setBackgroundResource(android.R.color.transparent)
            tab.customView = view
            styleTab(tab, index == 0)
            tabLayout.addTab(tab)
        }

        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() {
        recyclerView.removeOnScrollListener(scrollListener)
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        tabLayout.removeAllTabs()
        tabItems.clear()
    }
}
