/*
 * Reports which RecyclerView rows have been fully on screen, working only with a
 * LinearLayoutManager. Scroll callbacks or onUserVisible trigger a scan of the visible position
 * range. Each fully visible row below dataSize gets onItemExposure. The key from
 * shouldMarkExposure goes to onMarkItemExposure only the first time it appears, and keys are kept
 * across scans until reset.
 */
package com.daltatix.yhyyb.utils

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class ItemExposureOnScrollListener<T>(
    private val  refreshOnScrollIdle: Boolean = true,
) : RecyclerView.OnScrollListener() {

    /**
     * Keys already marked; the set only grows until reset, so a key seen again, even at another
     * position, is not marked twice.
     */
    private val itemExposure = hashSetOf<T>()

    abstract fun shouldMarkExposure( position: Int ): Pair<Boolean, T?>

    abstract fun onMarkItemExposure(position: Int, markKeyword: T)

    open fun onItemExposure( position: Int ){}

    abstract fun dataSize(): Int


    private fun isVisibleToUser( position: Int , recyclerView: RecyclerView , layoutManager: LinearLayoutManager ): Boolean {
        // 获取该位置的item视图
        val itemView = layoutManager.findViewByPosition( position )
        if (itemView == null) {
            return false
        }
        // 2. 获取item在屏幕上的可视区域（全局坐标）
        val itemRect = Rect()
        val visible = itemView.getGlobalVisibleRect(itemRect)

        // 3. 判断是否完全可见：可视高度 >= item总高度
        val isFullyVisible = visible && (itemRect.bottom - itemRect.top >= itemView.height)
        return isFullyVisible

    }

    private fun refreshItemExposure( recyclerView: RecyclerView ){
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            // 非 LinearLayoutManager，可根据需求扩展（如 GridLayoutManager、StaggeredGridLayoutManager）
            return
        }
        // 遍历当前可见范围内的所有item位置
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()

        (firstVisiblePos .. lastVisiblePos)
            .asSequence()
            .filter { it < dataSize() }
            .filter { isVisibleToUser( it , recyclerView ,  layoutManager ) }
            .forEach { position ->
                val (shouldMark, markKeyword) = shouldMarkExposure(position)
                // Runs for every fully visible row on each scan, so it can repeat; only the
                // marking below is deduplicated.
                onItemExposure( position )
                if (shouldMark && markKeyword != null && !itemExposure.contains( markKeyword )) {
                    onMarkItemExposure( position , markKeyword )
                    itemExposure.add( markKeyword )
                }
            }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 情况1：仅在滑动结束后判断
        if (refreshOnScrollIdle ) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                refreshItemExposure( recyclerView )
            }
        } else {
            // 情况2：滑动过程中持续判断（实时曝光，适合对曝光实时性要求高的场景）
            refreshItemExposure( recyclerView )
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // In real-time mode the scan runs on each scroll step as well as on every state change.
        if (!refreshOnScrollIdle) {
            refreshItemExposure( recyclerView )
        }

    }

    fun onUserVisible( recyclerView: RecyclerView) {
        // 延迟一帧处理，确保RecyclerView已完成布局
        recyclerView.postDelayed({
            refreshItemExposure( recyclerView )
        },16)
    }

    fun reset() {
        itemExposure.clear()
    }
}
