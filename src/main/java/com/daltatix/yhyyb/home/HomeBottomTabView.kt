/*
 * Provides a horizontal bottom tab bar that builds one HomeBottomTab per HomeTabBean and splits
 * the bar's width evenly between them. setTabs fills the bar with tabs, and each tab's click calls
 * selectTab. selectTab sends unselect and select callbacks to selectedListener and then restyles
 * every tab through updateTabs. Tabs get no selection state until selectTab is called at least
 * once.
 */
package com.daltatix.yhyyb.home

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.talratra.guang.adsource.mediatomsource.HomeTabBean

class HomeBottomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Indexes here match child view indexes, because setTabs adds one child per item in list
     * order.
     */
    private var tabItems: List<HomeTabBean> = emptyList()

    init {
        setOrientation(HORIZONTAL)
    }
    /**
     * Only selectTab changes this value, so it keeps its old value when setTabs swaps in a new
     * list.
     */
    private var selectedPosition = 0

    var selectedListener: SelectedListener? = null

    fun getTab(position: Int): HomeBottomTab? {
        return getChildAt(position) as? HomeBottomTab
    }

    fun selectTab(position: Int) {

        // getChildAt gives null for an out-of-range index, and takeIf then fails, so no unselect
        // callback fires. Selecting the current position again fires unselect and then select for
        // that same index.
        getChildAt(selectedPosition)
            .takeIf { it is HomeBottomTab }
           ?.let {
                selectedListener?.onTabUnselected(selectedPosition)
            }

        selectedPosition = position

        getChildAt(selectedPosition)
            .takeIf { it is HomeBottomTab }
            ?.let {
                selectedListener?.onTabSelected(selectedPosition)
            }

        // This runs even when neither callback fired, so the tab states always follow the new
        // position.
        updateTabs()
    }

    fun setTabs(items: List<HomeTabBean>) {
        tabItems = items
        removeAllViews()
        if (items.isEmpty()) return
        items.mapIndexed { index, item ->
            HomeBottomTab(context).apply {
                position = index
                // A large item gets style 2, and any other item gets style 1.
                style = if (item.large) {
                    2
                } else {
                    1
                }
                this@HomeBottomTabView.addView(this)
                // The handler captures its own index, so each tab selects itself by position.
                setOnClickListener {
                    selectTab(index)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val childCount = childCount
        if (childCount > 0) {
            // 各 Tab 平分总宽度
            val tabWidth = width / childCount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childWidthSpec = MeasureSpec.makeMeasureSpec(tabWidth, MeasureSpec.EXACTLY)
                measureChild(child, childWidthSpec, heightMeasureSpec)
            }
        }
        // The bar takes the spec sizes as they are, whatever the spec mode.
        setMeasuredDimension(width, height)
    }

    private fun updateTabs() {
        // Every tab gets the highlighted flag of the selected item, not its own item's flag. If
        // the selected index has no item, the flag is false.
        val highlighted = tabItems.getOrNull(selectedPosition)?.highlighted ?: false
        children.forEachIndexed { index, view ->
            val tab = view as? HomeBottomTab ?: return@forEachIndexed
            val item = tabItems.getOrNull(index) ?: return@forEachIndexed
            tab.setTabState(item, highlighted, index == selectedPosition)
        }
    }

    interface SelectedListener {
        fun onTabSelected(position: Int)
        fun onTabUnselected(position: Int)
    }
}
