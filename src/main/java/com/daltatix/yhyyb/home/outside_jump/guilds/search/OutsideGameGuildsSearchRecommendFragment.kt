/*
 * Runs the start page of guild search, showing saved search history, a paged list of recommended
 * guilds and an optional image entry taken from the game config. It shares an activity-scoped view
 * model with the result page. initData asks for the first recommended page, and the adapter's
 * load-more listener asks for each further page. initView forwards history taps, deletes and
 * clear-all to the view model, observes the history and recommendation streams, and finally asks
 * the view model to reload history.
 */
package com.daltatix.yhyyb.home.outside_jump.guilds.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.page.AbstractFragment
import com.daltatix.yhyyb.databinding.PageOutsideGameGuildsSearchRecommendBinding
import com.daltatix.yhyyb.home.search.GameSearchAllDeleteDialog
import com.daltatix.yhyyb.home.search.GameSearchHistoryView
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.talratra.guang.adsource.mediatomsource.StringHelper

class OutsideGameGuildsSearchRecommendFragment :
    AbstractFragment<PageOutsideGameGuildsSearchRecommendBinding>() {

    /**
     * Scoped to the activity, so this page and the result page read and write the same search
     * state.
     */
    private val searchViewModel: OutsideGameGuildsSearchViewModel by lazy {
        ViewModelProvider(requireActivity())[OutsideGameGuildsSearchViewModel::class.java]
    }

    private val guildsRecommendAdapter by lazy {
        OutsideGameGuildsRecommendAdapter()
    }

    override fun initData() {
        // Only the first page is requested here; later pages come from the load-more listener set
        // in initView.
        searchViewModel.guildsRecommendList()
    }

    override fun initView() {
        binding.searchHistoryView.listener = (object : GameSearchHistoryView.Listener {
            override fun onItemClick(position: Int, keywordInfo: String) {
                searchViewModel.historySearch(keywordInfo)
            }

            override fun onItemDelete(position: Int, keywordInfo: String) {
                searchViewModel.deleteHistory(keywordInfo)
            }

            // Clearing every entry goes through a confirmation dialog, and the view model is
            // called only from onConfirm.
            override fun onDeleteAll() {
                GameSearchAllDeleteDialog.show(requireContext(),
                    object : GameSearchAllDeleteDialog.Callback {
                        override fun onConfirm() {
                            searchViewModel.deleteAllHistory()
                        }
                    })
            }
        })

        binding.rvRecommendGuilds.adapter = guildsRecommendAdapter
        binding.rvRecommendGuilds.layoutManager = LinearLayoutManager(requireContext())
        guildsRecommendAdapter.loadMoreModule.setOnLoadMoreListener {
            searchViewModel.guildsRecommendList()
        }

        // An empty history hides the view and leaves edit mode, so history that comes back later
        // is not shown in delete mode.
        searchViewModel.gameSearchHistoryLiveData.observe(this) { historyList ->
            if (historyList.isNotEmpty()) {
                binding.searchHistoryView.visibility = View.VISIBLE
            } else {
                binding.searchHistoryView.visibility = View.GONE
                binding.searchHistoryView.switchEditMode(false)
            }
            binding.searchHistoryView.refreshHistoryItem(historyList)
        }

        searchViewModel.guildRecommendListLiveData
            .observe(this) {
                // The adapter's own contents pick the branch: while it is empty, a batch replaces
                // the data, and after that each batch is appended. A first batch with no items
                // leaves it empty, so the next batch also replaces.
                if (guildsRecommendAdapter.data.isEmpty()) {
                    guildsRecommendAdapter.setNewInstance(it.items.toMutableList())
                } else {
                    guildsRecommendAdapter.addData(it.items)
                }

                // loadMoreComplete allows another load-more call, while loadMoreEnd stops paging
                // once the view model reports no more items.
                if (it.hasMore) {
                    guildsRecommendAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    guildsRecommendAdapter.loadMoreModule.loadMoreEnd()
                }
            }

        // Show the first flagged game as an entry image; hide it when there is none
        AppManager.getInstance().getGameConfig()?.let {
            // Only the first game with isRecommended set is used, and any later flagged games are
            // ignored.
            val item = it.games.find { item ->
                return@find item.isRecommended
            }
            if (item != null) {
                // The image and click handler are set only while the fragment has a context.
                context?.let {
                    binding.itemGameImg.let { view ->
                        ImageLoader.loadImage(view, item.iconUrl)
                        // A tap opens the game's link, then sends a tracking event with two fixed
                        // string fields.
                        view.setOnClickListener {
                            context?.let { context ->
                                WanUtil.openPageWithParams(
                                    context,
                                    item.link,
                                    StringHelper.decode("QF5TQGdeXVtfXkJfaEtcU0dbXmhGVl9c")
                                )
                                EventReporter
                                    .EventBuilder(StringHelper.decode("VVtfVFM="))
                                    .putString(
                                        StringHelper.decode("QF5TQA=="),
                                        StringHelper.decode("QF5TQGdeXVtfXkJfaEtcU0dbXmhGVl9c")
                                    )
                                    .putString(
                                        StringHelper.decode("VEJCQ1dX"),
                                        StringHelper.decode("VEJCQ1dXbVJXWFBeQlFmQFRWXQ==")
                                    )
                                    .send()
                            }
                        }
                    }
                }
            } else {
                // The entry is hidden when the config lists no flagged game.
                binding.itemGameImg.visibility = View.GONE
            }
        } ?: run {
            // The entry is also hidden when no game config is available.
            binding.itemGameImg.visibility = View.GONE
        }

        // Called last, after the history observer is registered.
        searchViewModel.refreshHistory()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageOutsideGameGuildsSearchRecommendBinding {
        return PageOutsideGameGuildsSearchRecommendBinding.inflate(inflater, container, false)
    }
}
