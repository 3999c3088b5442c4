/*
 * Binds a type-1 list row as an auto-looping banner and reports clicks, page selection and
 * exposure through a BannerCallback. convert wraps the row's banner list in a new SplashBanner
 * adapter, configures the banner view and its indicator, adds a PageChangeListener, and stores the
 * adapter in currentBanner. When the header adapter later calls onItemExposed, the provider reads
 * the banner's current page from currentBanner and reports it. SplashBanner fills each page from
 * the bean when type is 5, from info when type is 6, and otherwise with blanks. Because
 * currentBanner is shared, exposure always reads the adapter from the most recent convert call.
 */
package com.daltatix.yhyyb.home.game_list_v2.list237

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemGameList237V2Banner2Binding
import com.daltatix.yhyyb.databinding.ItemGameList237V2BannerBinding
import com.talratra.guang.adsource.mediatomsource.BannerData
import com.talratra.guang.adsource.mediatomsource.GameList237BaseProvider
import com.talratra.guang.adsource.mediatomsource.GameList237Item
import com.talratra.guang.adsource.mediatomsource.GameList237V2BannerItem
import com.talratra.guang.adsource.mediatomsource.ImageLoader2
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

/**
 * callback is shared by the PageChangeListener, which reaches it through provider, and by every
 * SplashBanner this provider creates.
 */
class GameList237V2BannerProvider(private val callback: BannerCallback): GameList237BaseProvider() {

    interface BannerCallback {
        fun onBannerClick(position: Int, data: BannerData)
        fun onBannerSelected(position: Int, data: BannerData)
        fun onBannerExposed(position: Int, data: BannerData)
    }

    /**
     * This value must equal the itemType() of banner rows, and convert checks it again before
     * binding.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_game_list_237_v2_banner

    /**
     * This is null until the first convert call, so onItemExposed does nothing before a row has
     * been bound.
     */
    private var currentBanner: SplashBanner? = null

    override fun convert(holder: BaseViewHolder, item: GameList237Item) {
        // A row whose type does not match, or that is not a GameList237V2BannerItem, is left
        // unbound.
        val bannerItem = (if (item.itemType() == itemViewType && item is GameList237V2BannerItem) item else null) ?: return
        val binding = ItemGameList237V2BannerBinding.bind(holder.itemView)
        // normalWidth serves as both the unselected indicator width and the indicator height,
        // while the selected indicator uses the wider dimension.
        val normalWidth = context.resources.getDimensionPixelSize(R.dimen.wan_dp_5)
        val selectedWidth = context.resources.getDimensionPixelSize(R.dimen.wan_dp_12)
        // Each convert call builds a new adapter over the row's current banner list.
        val adapter = SplashBanner(bannerItem.banners, callback)
        binding.banner.apply {
            // The provider's context must be a FragmentActivity; any other context makes this cast
            // throw ClassCastException.
            addBannerLifecycleObserver(this@GameList237V2BannerProvider.context as FragmentActivity)
            setAdapter(adapter)
            // horizontal
            setOrientation(0)
            // The banner waits 3000 ms before it advances to the next page.
            setLoopTime(3000L)
            setIndicator(binding.indicator, false)
            // centered
            setIndicatorGravity(1)
            setIndicatorWidth(normalWidth, selectedWidth)
            setIndicatorHeight(normalWidth)
            setIndicatorNormalColor(Color.parseColor(StringHelper.fetchValue("FQQFcX5/dHN+")))
            setIndicatorSelectedColor(0xFFFFFFFF.toInt())
            // Every page change reports both selection and exposure for the newly selected page.
            addOnPageChangeListener(PageChangeListener(bannerItem, this@GameList237V2BannerProvider))
        }
        // The adapter is stored only after setup, so onItemExposed reads an adapter that is
        // already attached to the banner.
        currentBanner = adapter
    }

    override fun onItemExposed(holder: BaseViewHolder, item: GameList237Item) {
        super.onItemExposed(holder, item)
        val adapter = currentBanner ?: return
        val binding = ItemGameList237V2BannerBinding.bind(holder.itemView)
        // currentItem is the banner's page index, and getRealPosition turns it into an index into
        // the banner list.
        val position = adapter.getRealPosition(binding.banner.currentItem)
        // The real position is checked against realCount first, so a position outside the real
        // data never reaches getData.
        if (position >= 0 && position < adapter.realCount) {
            callback.onBannerExposed(position, adapter.getData(position))
        }
    }

    class PageChangeListener(
        private val item: GameList237V2BannerItem,
        private val provider: GameList237V2BannerProvider) : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        /**
         * The page position indexes item.banners directly, and the same data goes to
         * onBannerSelected and then onBannerExposed.
         */
        override fun onPageSelected(position: Int) {
            val data = item.banners[position]
            provider.callback.onBannerSelected(position, data)
            provider.callback.onBannerExposed(position, data)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Each page inflates item_game_list_237_v2_banner_2, and a debounced click on its root reports
     * back through callback.
     */
    class SplashBanner(data: List<BannerData>, private val callback: BannerCallback
    ) : BannerAdapter<BannerData, SplashBanner.ViewHolder>(data) {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding = ItemGameList237V2Banner2Binding.bind(view)
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_game_list_237_v2_banner_2, parent, false)
            return ViewHolder(view)
        }

        /**
         * When holder or data is null, the page view keeps whatever it showed before.
         */
        override fun onBindView(holder: ViewHolder?, data: BannerData?, position: Int, size: Int) {
            if (holder == null) {
                return
            }
            if (data == null) {
                return
            }
            val item1 = data.bean
            val item2 = data.info
            // A type-5 entry with a null bean, or a type-6 entry with a null info, falls through
            // to the blank branch at the end.
            if (data.type == 5 && item1 != null) {
                ImageLoader2.load(holder.binding.ivBanner, item1.displayRotatingUrl, placeholderColor = R.color.white)
                holder.binding.tvGameName.text = item1.productName
                // When hasProfileFlag() is true, the red-packet icon and reward text are hidden;
                // otherwise they are shown and the income text gets a fixed suffix.
                if (LocalCacheStore.getInstance().hasProfileFlag()) {
                    holder.binding.ivRedPacket.visibility = View.GONE
                    holder.binding.tvGameReward.visibility = View.GONE
                } else {
                    holder.binding.ivRedPacket.visibility = View.VISIBLE
                    holder.binding.tvGameReward.visibility = View.VISIBLE
                    holder.binding.tvGameReward.text = item1.displayIncome + StringHelper.fetchValue("07K1")
                }
                holder.binding.tvGameTitle.text = item1.formatInPlayNumber() + StringHelper.fetchValue("0o2M0qSR1buR")
                holder.binding.gameScoreRatingBar.updateScore(item1.star, item1.starScore)
                holder.binding.ivRedPacket.setImageResource(R.mipmap.img_game_list_v2_red_packet)
                holder.binding.tvGo.setImageResource(R.mipmap.img_game_banner_btn_1)
                // Repeated taps are debounced, then the position and data go to the callback
                // before the click is tracked.
                ClickUtils.applySingleDebouncing(holder.binding.root) {
                    callback.onBannerClick(position, data)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else if (data.type == 6 && item2 != null) {
                ImageLoader2.load(holder.binding.ivBanner, item2.iconUrl, placeholderColor = R.color.white)
                holder.binding.tvGameName.text = item2.productName
                if (LocalCacheStore.getInstance().hasProfileFlag()) {
                    holder.binding.ivRedPacket.visibility = View.GONE
                    holder.binding.tvGameReward.visibility = View.GONE
                } else {
                    holder.binding.ivRedPacket.visibility = View.VISIBLE
                    holder.binding.tvGameReward.visibility = View.VISIBLE
                    holder.binding.tvGameReward.text = item2.incomeStr + StringHelper.fetchValue("07K1")
                }
                // Type-6 pages clear the title, which keeps the text left behind when a recycled
                // view last showed a type-5 page from staying visible.
                holder.binding.tvGameTitle.text = ""
                holder.binding.gameScoreRatingBar.updateScore(item2.star, item2.starScore)
                holder.binding.ivRedPacket.setImageResource(R.mipmap.img_outside_jump_game_6)
                holder.binding.tvGo.setImageResource(R.mipmap.img_game_banner_btn_2)
                ClickUtils.applySingleDebouncing(holder.binding.root) {
                    callback.onBannerClick(position, data)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            } else {
                // The blank branch resets every text field and the score, so a recycled view shows
                // none of its previous page's content.
                ImageLoader2.load(holder.binding.ivBanner, "", placeholderColor = R.color.white)
                holder.binding.tvGameName.text = ""
                if (LocalCacheStore.getInstance().hasProfileFlag()) {
                    holder.binding.ivRedPacket.visibility = View.GONE
                    holder.binding.tvGameReward.visibility = View.GONE
                } else {
                    holder.binding.ivRedPacket.visibility = View.VISIBLE
                    holder.binding.tvGameReward.visibility = View.VISIBLE
                    holder.binding.tvGameReward.text =  ""
                }
                holder.binding.tvGameTitle.text = ""
                holder.binding.gameScoreRatingBar.updateScore(0.0, "")
                // Clicks on a blank page are only tracked and never reach the callback.
                ClickUtils.applySingleDebouncing(holder.binding.root) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

    }

}
