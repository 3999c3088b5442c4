package com.daltatix.yhyyb.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/***
 * 获取RecyclerView的滑动位置
 */
class OffsetLinearLayoutManager constructor(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    private val heightMap: HashMap<Int, Int> = hashMapOf()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return if (childCount == 0) {
            0
        } else {
            try {
                val position = findFirstVisibleItemPosition()
                val childFirst =
                    findViewByPosition(position)
                var index = 0
                var scrollDistance = 0
                if (position > 0) {
                    do {
                        if (spanSizeLookup.getSpanIndex(index, spanCount) == 0) scrollDistance += heightMap[index] ?: 0
                        index++
                    } while (index < position)
                }
                scrollDistance - (childFirst?.top ?: 0)
            } catch (e: Exception) {
                0
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        var firstVisibleItem = findFirstVisibleItemPosition()
        val lastVisibleItem = findLastVisibleItemPosition()
        if (firstVisibleItem >= 0 && lastVisibleItem >= 0 && lastVisibleItem >= firstVisibleItem && firstVisibleItem < lastVisibleItem) {
            do {
                val childAt = findViewByPosition(firstVisibleItem++)
                if (childAt != null) {
                    heightMap[firstVisibleItem - 1] = childAt.height
                }
            } while (firstVisibleItem < lastVisibleItem)
        }
    }
}
