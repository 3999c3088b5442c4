/*
 * Renders one ranked section of a multi-type game list: a title, a vertical inner list of games
 * that marks each row with its rank, and an optional "more" button. onBindItem binds only a
 * matching Style4Item. It points the inner RecyclerView at one shared Style4ListAdapter, loads the
 * item's product records into it and re-registers the exposure listener. The listener, row taps
 * and "more" taps report to the GameListCallback passed in. Because the adapter and listener exist
 * once per provider, each bind overwrites the rows and exposure state left by the previous one.
 */
package com.daltatix.yhyyb.home.game_list_v2.list237

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.databinding.ItemGameList237V2ItemStyle4Binding
import com.daltatix.yhyyb.databinding.ItemGameList237V2Style4Binding
import com.daltatix.yhyyb.utils.ItemExposureOnScrollListener
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.BaseGameListProvider
import com.talratra.guang.adsource.mediatomsource.GameListCallback
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.Style4Item
import com.talratra.guang.adsource.mediatomsource.ImageLoader2

class GameList237V2Style4Provider(private val callback: GameListCallback) : BaseGameListProvider() {

    companion object {

        /**
         * 处理列表项点击事件
         */
        private fun handleItemClick(
            provider: GameList237V2Style4Provider,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // DebouncingUtils.isValid rejects a second tap on the same view within 800 ms, so one
            // quick double tap yields one onItemClick. A row whose data is not a GameV2Bean is
            // ignored.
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
            provider: GameList237V2Style4Provider,
            item: Style4Item,
            view: View
        ) {
            // The target tab comes from the section's jumpSecondTabType. The click is then sent to
            // Sensors Analytics through its auto-track helper.
            provider.callback.openTab(item.data.jumpSecondTabType)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Built on first use and then kept for the provider's lifetime, so every section this provider
     * binds shows its rows through this one adapter.
     */
    private val adapterLazy = lazy { Style4ListAdapter() }

    private fun getListAdapter() = adapterLazy.value

    /**
     * Each override reads the shared adapter's data at call time, so results always follow the
     * list most recently set in onBindItem.
     */
    private var exposureListener: ItemExposureOnScrollListener<String> =
        object : ItemExposureOnScrollListener<String>() {
            override fun dataSize(): Int = getListAdapter().data.size

            override fun onItemExposure(position: Int) {
                super.onItemExposure(position)
                // Only positions inside the current data reach the callback, so an empty list
                // never reports an exposure.
                if (position >= 0 && position < getListAdapter().data.size) {
                    callback.onItemExposed(position, getListAdapter().data[position])
                }
            }

            override fun shouldMarkExposure(position: Int): Pair<Boolean, String?> {
                // Rows are keyed by product id. With five records, position 4 returns (true, its
                // prdId), and position 5 or -1 returns (false, null).
                if (position in 0 until getListAdapter().data.size) {
                    return Pair(true, getListAdapter().data[position].prdId)
                }
                return Pair(false, null)
            }

            override fun onMarkItemExposure(position: Int, markKeyword: String) {
            }
        }

    override fun getLayoutResId() = R.layout.item_game_list_237_v2_style_4

    override fun getViewType(): Int = 5

    /**
     * Hands the inner RecyclerView to the listener's onUserVisible, so exposure is handled when
     * the section comes on screen and not only on scroll.
     */
    override fun onItemVisible(holder: BaseViewHolder, item: GameListItem) {
        super.onItemVisible(holder, item)
        Logger4.info(StringDecoder.fetchValue("YVZY"), StringDecoder.fetchValue("0Iys0rKR172IZUNPW10N"))
        val binding = ItemGameList237V2Style4Binding.bind(holder.itemView)
        binding.rvGameList.apply {
            exposureListener.onUserVisible(this)
        }
    }

    override fun onBindItem(holder: BaseViewHolder, item: GameListItem) {
        // A mismatched itemType or a non-Style4Item returns here without touching the views.
        val realItem = if (item.itemType == itemViewType && item is Style4Item) item else return
        val hasProfile = AdRewardManager.getInstance().hasProfileFlag()
        val binding = ItemGameList237V2Style4Binding.bind(holder.itemView)
        binding.rvGameList.apply {
            layoutManager = LinearLayoutManager(this@GameList237V2Style4Provider.context)
            adapter = getListAdapter()
            getListAdapter().setOnItemClickListener { adapter, view, position ->
                handleItemClick(this@GameList237V2Style4Provider, adapter, view, position)
            }
            // RecyclerView keeps every scroll listener added to it, so removing the listener first
            // keeps it registered once across repeated binds of the same view.
            removeOnScrollListener(exposureListener)
            exposureListener.reset()
            addOnScrollListener(exposureListener)
        }
        // The records are copied into a new mutable list before becoming the adapter data, so
        // edits to the adapter list leave realItem unchanged.
        getListAdapter().setNewInstance(mutableListOf<GameV2Bean>().also {
            it.addAll(realItem.data.productPage.records)
        })
        // This is called after the new list is in place, so dataSize and shouldMarkExposure see
        // the new records.
        exposureListener.onUserVisible(binding.rvGameList)
        binding.tvTitle.text = StringDecoder.fetchValue("0bSb3q+R1LuQ3rqm")
        // The button is VISIBLE only with no profile flag and viewMoreGameSwitch on. Any other
        // combination gives GONE.
        binding.tvMore.visibility = if (!hasProfile && realItem.data.viewMoreGameSwitch) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvMore.setOnClickListener {
            handleMoreClick(this@GameList237V2Style4Provider, realItem, it)
        }
    }

    class Style4ListAdapter :
        BaseQuickAdapter<GameV2Bean, BaseViewHolder>(R.layout.item_game_list_237_v2_item_style_4) {
        override fun convert(holder: BaseViewHolder, item: GameV2Bean) {
            val binding = ItemGameList237V2ItemStyle4Binding.bind(holder.itemView)
            ImageLoader2.load(binding.ivGameIcon, item.displayIconUrl, placeholderRes = R.drawable.bg_f4f4f4_c14)
            binding.tvGameName.text = item.productName
            binding.gameScoreRatingBar.updateScore(item.star, item.starScore)
            binding.tvGameSubTitle.text = item.simpleDesc
            binding.tvGamePlayNum.text =
                item.formatInPlayNumber() + StringDecoder.fetchValue("0o2M0qSR1buR")
            // The profile flag is checked per row. When it is set, both red-packet views are
            // hidden. Otherwise the text is displayIncome plus a fixed suffix.
            if (AdRewardManager.getInstance().hasProfileFlag()) {
                binding.ivRedPacket.visibility = View.GONE
                binding.tvGameRedPacket.visibility = View.GONE
            } else {
                binding.ivRedPacket.visibility = View.VISIBLE
                binding.tvGameRedPacket.visibility = View.VISIBLE
                binding.tvGameRedPacket.text = item.displayIncome + StringDecoder.fetchValue("07K1")
            }
            // layoutPosition is the row's place in the inner list, so the rank depends on
            // position, not on any field of the game. Positions 0, 1 and 2 show rank images 1 to
            // 3. The rank text is made INVISIBLE rather than GONE, which keeps its space and the
            // row layout unchanged.
            when (holder.layoutPosition) {
                0 -> {
                    binding.ivGameRank.visibility = View.VISIBLE
                    binding.ivGameRankText.visibility = View.INVISIBLE
                    binding.ivGameRank.setImageResource(R.mipmap.img_game_list_237_v2_rank_1)
                }

                1 -> {
                    binding.ivGameRank.visibility = View.VISIBLE
                    binding.ivGameRankText.visibility = View.INVISIBLE
                    binding.ivGameRank.setImageResource(R.mipmap.img_game_list_237_v2_rank_2)
                }

                2 -> {
                    binding.ivGameRank.visibility = View.VISIBLE
                    binding.ivGameRankText.visibility = View.INVISIBLE
                    binding.ivGameRank.setImageResource(R.mipmap.img_game_list_237_v2_rank_3)
                }

                else -> {
                    // From the fourth row on, the image is hidden but keeps its space, and the
                    // text shows the 1-based rank: layoutPosition 3 shows "4" and layoutPosition 9
                    // shows "10".
                    binding.ivGameRank.visibility = View.INVISIBLE
                    binding.ivGameRankText.visibility = View.VISIBLE
                    binding.ivGameRankText.text = (holder.layoutPosition + 1).toString()
                }
            }
        }
    }
}
