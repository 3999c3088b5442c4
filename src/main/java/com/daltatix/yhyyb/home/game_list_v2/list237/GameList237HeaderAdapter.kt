/*
 * Holds the multi-type list of GameList237Item rows, choosing each row's provider from the row's
 * own itemType(). While the adapter is attached to a RecyclerView, an exposure scroll listener
 * watches the rows; it is added on attach, then reset and removed on detach. When a row is
 * exposed, the adapter finds that row's view holder, its GameList237BaseProvider and its item, and
 * passes them to the provider's onItemExposed. If any of these cannot be found, nothing is sent.
 */
package com.daltatix.yhyyb.home.game_list_v2.list237

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.utils.ItemExposureOnScrollListener
import com.talratra.guang.adsource.mediatomsource.GameList237BaseProvider
import com.talratra.guang.adsource.mediatomsource.GameList237Item

class GameList237HeaderAdapter : BaseProviderMultiAdapter<GameList237Item>() {

    /**
     * Every position is marked for exposure, and its item type is the mark keyword;
     * onMarkItemExposure ignores that keyword.
     */
    private val itemExposureOnScrollListener = object : ItemExposureOnScrollListener<Int>() {

        override fun shouldMarkExposure(position: Int): Pair<Boolean, Int> {
            return true to this@GameList237HeaderAdapter.data[position].itemType()
        }

        override fun onMarkItemExposure(position: Int, markKeyword: Int) {}

        override fun onItemExposure(position: Int) {
            super.onItemExposure(position)
            val itemType = this@GameList237HeaderAdapter.data[position].itemType()
            // exposure of these item types is not forwarded to their providers
            if (itemType == 6 || itemType == 9 || itemType == 12) {
                return
            }
            // Each lookup returns early on null, for example when the row at the position has no
            // view holder laid out yet.
            val recyclerView = recyclerViewOrNull ?: return
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as? BaseViewHolder ?: return
            val provider = getItemProvider(itemType) as? GameList237BaseProvider ?: return
            val item = this@GameList237HeaderAdapter.data.getOrNull(position) ?: return
            provider.onItemExposed(viewHolder, item)
        }

        override fun dataSize(): Int = this@GameList237HeaderAdapter.data.size

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(itemExposureOnScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The listener is reset before it is unregistered, and onAttachedToRecyclerView registers
        // the same instance again on the next attach.
        itemExposureOnScrollListener.reset()
        recyclerView.removeOnScrollListener(itemExposureOnScrollListener)
    }

    /**
     * This is the same itemType() value the exposure listener uses to find the provider.
     */
    override fun getItemType(data: List<GameList237Item>, position: Int): Int = data[position].itemType()

}
