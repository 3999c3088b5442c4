/*
 * Renders one section of a multi-type game list: a titled block with a vertical inner list of
 * games, an optional "more" button, and exposure tracking for the inner rows. onBindItem accepts
 * only a matching Style2Item. It points the inner RecyclerView at one lazily built
 * Style2ListAdapter, replaces that adapter's data with the item's product records and re-registers
 * the scroll-based exposure listener. Row taps, "more" taps and exposures all go to the
 * GameListCallback passed in. The adapter and the exposure listener are single instances per
 * provider, so every bind of this section reuses and overwrites the same state.
 */
package com.daltatix.yhyyb.home.game_list_v2.list237

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.databinding.ItemGameList237V2ItemStyle2Binding
import com.daltatix.yhyyb.databinding.ItemGameListV2Style2Binding
import com.daltatix.yhyyb.utils.ItemExposureOnScrollListener
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.BaseGameListProvider
import com.talratra.guang.adsource.mediatomsource.GameListCallback
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.Style2Item
import com.talratra.guang.adsource.mediatomsource.ImageLoader2

class GameList237V2Style2Provider(private val callback: GameListCallback) : BaseGameListProvider() {

    companion object {

        /**
         * 处理列表项点击事件
         */
        private fun handleItemClick(
            provider: GameList237V2Style2Provider,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // DebouncingUtils.isValid rejects a tap that comes within 800 ms of the last accepted
            // tap on the same view, so a quick double tap opens a game once. A row whose data is
            // not a GameV2Bean is ignored.
            if (DebouncingUtils.isValid(view, 800)) {
                val item = adapter.data[position] as? GameV2Bean ?: return
                provider.callback.onItemClick(position, item)
            }
        }

        /**
         * 处理更多按钮点击事件
         */
        @SensorsDataInstrumented
        private fun handleMoreClick(
            provider: GameList237V2Style2Provider,
            item: Style2Item,
            view: View
        ) {
            // The tab to open comes from the section data, not from a row. The click is then
            // reported to Sensors Analytics through its auto-track helper.
            provider.callback.openTab(item.data.jumpSecondTabType)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Created on first use and then shared by every bind of this provider, so binding another
     * section replaces the rows shown by the earlier one.
     */
    private val adapterLazy = lazy { Style2ListAdapter() }

    private fun getListAdapter() = adapterLazy.value

    /**
     * Each override reads the shared adapter's current data, so the listener always works against
     * whatever list onBindItem set last.
     */
    private var exposureListener: ItemExposureOnScrollListener<String> =
        object : ItemExposureOnScrollListener<String>() {
            override fun dataSize(): Int = getListAdapter().data.size

            override fun onItemExposure(position: Int) {
                super.onItemExposure(position)
                // Positions outside the current data are dropped before the callback is called, so
                // an empty list reports nothing.
                if (position >= 0 && position < getListAdapter().data.size) {
                    callback.onItemExposed(position, getListAdapter().data[position])
                }
            }

            override fun shouldMarkExposure(position: Int): Pair<Boolean, String?> {
                // The product id is the key under which a row counts as exposed. With three
                // records, position 2 gives (true, its prdId) and position 3 gives (false, null).
                if (position in 0 until getListAdapter().data.size) {
                    return Pair(true, getListAdapter().data[position].prdId)
                }
                return Pair(false, null)
            }

            override fun onMarkItemExposure(position: Int, markKeyword: String) {
            }
        }

    override fun getLayoutResId() = R.layout.item_game_list_v2_style_2

    override fun getViewType(): Int = 3

    /**
     * Passes the inner RecyclerView to the listener's onUserVisible, so exposure is handled when
     * the section becomes visible as well as on scroll events.
     */
    override fun onItemVisible(holder: BaseViewHolder, item: GameListItem) {
        super.onItemVisible(holder, item)
        Logger4.info(StringDecoder.fetchValue("YVZY"), StringDecoder.fetchValue("0Iys0rKR172IZUNPW10L"))
        val binding = ItemGameListV2Style2Binding.bind(holder.itemView)
        binding.rvGameList.apply {
            exposureListener.onUserVisible(this)
        }
    }

    override fun onBindItem(holder: BaseViewHolder, item: GameListItem) {
        // Any other item type or class returns early and leaves the row's views as they were.
        val realItem = if (item.itemType == itemViewType && item is Style2Item) item else return
        val hasProfile = AdRewardManager.getInstance().hasProfileFlag()
        val binding = ItemGameListV2Style2Binding.bind(holder.itemView)
        binding.rvGameList.apply {
            layoutManager = LinearLayoutManager(this@GameList237V2Style2Provider.context)
            adapter = getListAdapter()
            getListAdapter().setOnItemClickListener { adapter, view, position ->
                handleItemClick(this@GameList237V2Style2Provider, adapter, view, position)
            }
            // RecyclerView keeps every scroll listener that is added, so removing first stops the
            // same listener from being registered twice when a view is bound again.
            removeOnScrollListener(exposureListener)
            exposureListener.reset()
            addOnScrollListener(exposureListener)
        }
        // The adapter gets a new mutable list filled from the records, so later changes to the
        // adapter's list do not touch realItem.
        getListAdapter().setNewInstance(mutableListOf<GameV2Bean>().also {
            it.addAll(realItem.data.productPage.records)
        })
        // This runs after setNewInstance, so dataSize and shouldMarkExposure read the new records
        // rather than the previous ones.
        exposureListener.onUserVisible(binding.rvGameList)
        binding.tvTitle.text = StringDecoder.fetchValue("0KGG0YCB27Wn37ek")
        // The button shows only when the profile flag is absent and viewMoreGameSwitch is on. If
        // either condition fails it is GONE.
        binding.tvMore.visibility = if (!hasProfile && realItem.data.viewMoreGameSwitch) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvMore.setOnClickListener {
            handleMoreClick(this@GameList237V2Style2Provider, realItem, it)
        }
    }

    class Style2ListAdapter :
        BaseQuickAdapter<GameV2Bean, BaseViewHolder>(R.layout.item_game_list_237_v2_item_style_2) {
        override fun convert(holder: BaseViewHolder, item: GameV2Bean) {
            val binding = ItemGameList237V2ItemStyle2Binding.bind(holder.itemView)
            ImageLoader2.load(binding.ivGameIcon, item.displayIconUrl, placeholderRes = R.drawable.bg_f4f4f4_c14)
            binding.tvGameName.text = item.productName
            binding.gameScoreRatingBar.updateScore(item.star, item.starScore)
            binding.tvGameSubTitle.text = item.simpleDesc
            binding.tvGamePlayNum.text =
                item.formatInPlayNumber() + StringDecoder.fetchValue("0o2M0qSR1buR")
            // Only the first tag is used. With no tags the tag view is hidden.
            val realTag = item.tagList.getOrNull(0)
            if (realTag != null) {
                // A first tag with an empty color or an empty name also hides the tag card.
                // Otherwise the tag's color becomes the card background.
                if (realTag.color.isNotEmpty() && realTag.name.isNotEmpty()) {
                    binding.cdTag.visibility = View.VISIBLE
                    binding.cdTag.setCardBackgroundColor(Color.parseColor(realTag.color))
                    binding.tvTag.text = realTag.name
                } else {
                    binding.cdTag.visibility = View.GONE
                }
            } else {
                binding.cdTag.visibility = View.GONE
            }
            // The flag is read again for each row. When it is set, both red-packet views are
            // hidden. Otherwise the text is displayIncome followed by a fixed suffix.
            if (AdRewardManager.getInstance().hasProfileFlag()) {
                binding.ivRedPacket.visibility = View.GONE
                binding.tvGameRedPacket.visibility = View.GONE
            } else {
                binding.ivRedPacket.visibility = View.VISIBLE
                binding.tvGameRedPacket.visibility = View.VISIBLE
                binding.tvGameRedPacket.text = item.displayIncome + StringDecoder.fetchValue("07K1")
            }
        }
    }
}
