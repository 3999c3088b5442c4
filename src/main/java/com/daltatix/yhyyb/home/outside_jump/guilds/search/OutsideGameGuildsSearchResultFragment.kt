/*
 * Shows guild search results from the view model it shares with the recommendation page. Each
 * result list replaces the adapter's rows and switches the status layout to empty or content, and
 * any loading emission in between shows the loading state. Tapping a row opens a guild page with
 * that row's guildId.
 */
package com.daltatix.yhyyb.home.outside_jump.guilds.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.page.AbstractFragment
import com.daltatix.yhyyb.databinding.PageOutsideGameGuildsSearchResultBinding
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.GuildInfo
import com.talratra.guang.adsource.mediatomsource.StringHelper

class OutsideGameGuildsSearchResultFragment :
    AbstractFragment<PageOutsideGameGuildsSearchResultBinding>() {

    private val searchViewModel: OutsideGameGuildsSearchViewModel by lazy {
        ViewModelProvider(requireActivity())[OutsideGameGuildsSearchViewModel::class.java]
    }

    private val searchResultAdapter by lazy {
        OutsideJumpGameGuildsSearchListAdapter()
    }

    /**
     * Nothing is requested here, so results appear only when the shared view model posts them.
     */
    override fun initData() {}

    override fun initView() {
        binding.rvGameList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGameList.adapter = searchResultAdapter
        searchResultAdapter.setOnItemClickListener { adapter, _, position ->
            val info =
                adapter.data.getOrNull(position) as? GuildInfo ?: return@setOnItemClickListener
            context?.let {
                WanUtil.openPageWithTime(
                    it,
                    StringHelper.decode("QF5TQGdeXVtfXkJfaEtcU0dbXmhGVl9c"),
                    info.guildId
                )
            }
        }

        searchViewModel.gameSearchLoadingLiveData
            .observe(this) {
                // Any loading emission shows the loading state; it is only replaced when the next
                // result list arrives. Observed first, so a recreated page gets the results last.
                binding.statusLayout.showLoading()
            }

        searchViewModel.gameSearchResultLiveData
            .observe(this) { searchResultList ->
                searchResultAdapter.setNewInstance(ArrayList(searchResultList))
                // An empty result shows the empty state instead of a blank list, which also
                // replaces any loading state still showing.
                if (searchResultList.isEmpty()) {
                    binding.statusLayout.showEmpty()
                } else {
                    binding.statusLayout.showContent()
                }
            }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageOutsideGameGuildsSearchResultBinding {
        return PageOutsideGameGuildsSearchResultBinding.inflate(inflater, container, false)
    }
}
