/*
 * Runs a guild search screen. Each search stores the keyword through AdRewardManager, republishes
 * the history list and switches the page to 2. It then sets loading and waits on GameApiClient's
 * callback through suspendCoroutine before publishing the results. A separate paged recommendation
 * load keeps its next page number here, so repeated guildsRecommendList calls move forward through
 * the pages. LiveData values are set directly, so callers must be on the main thread.
 */
package com.daltatix.yhyyb.home.outside_jump.guilds.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.GuildInfo
import com.talratra.guang.adsource.mediatomsource.GuildPageBean
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * 游戏公会搜索 ViewModel
 */
class OutsideGameGuildsSearchViewModel: ViewModel() {

    /** 公会搜索-历史 - 页面切换 */
    val gameSearchPageSwitchLiveData = MutableLiveData<Int>()

    /** 公会搜索-搜索框 - 更新 */
    val updateSearchKeywordInputLiveData = MutableLiveData<String>()

    /** 公会搜索-历史 - 列表 */
    val gameSearchHistoryLiveData = MutableLiveData<List<String>>()

    /** 公会搜索-搜索结果 - 数据*/
    val gameSearchResultLiveData = MutableLiveData<List<GuildInfo>>()

    /** 公会搜索-搜索结果 - loading */
    val gameSearchLoadingLiveData = MutableLiveData<Boolean>()

    /** 公会推荐列表 */
    val guildRecommendListLiveData = MutableLiveData<GuildListResult>()

    private var currentKeyword: String = ""
    /**
     * Next recommendation page to request. It starts at 1 and only advances when a response
     * reports more pages, so a failed load asks for the same page again.
     */
    private var guildsRecommendPage: Int = 1
    private val guildsRecommendPageSize: Int = 10

    /** 刷新搜索结果 */
    fun refreshSearch(keyword: String) {
        currentKeyword = keyword
        search(keyword)
    }

    /** 历史搜索 */
    fun historySearch(keyword: String) {
        // The input box is filled before the search starts, so the shown keyword matches the
        // results that are loading.
        updateSearchKeywordInputLiveData.value = keyword
        refreshSearch(keyword)
    }

    /** 页面切换 */
    fun pageSwitch(type: Int) {
        gameSearchPageSwitchLiveData.value = type
    }

    /** 搜索 */
    private fun search(keyword: String) {
        viewModelScope.launch {
            // History is written before the request, so the keyword stays in history even if the
            // search fails.
            AdRewardManager.getInstance().addFavoriteItem(keyword)
            refreshHistory()
            pageSwitch(2)
            gameSearchLoadingLiveData.value = true
            // Suspends until the callback resumes. If GameApiClient never calls back, the
            // coroutine waits until viewModelScope is cancelled.
            val searchResult = suspendCoroutine {
                GameApiClient.searchGuilds(keyword, SearchResultCallback(continuation = it))
            }
            // A failed search (null) replaces any earlier results with an empty list.
            gameSearchResultLiveData.value = searchResult?.list ?: emptyList()
        }
    }

    /** 搜索历史 */
    fun refreshHistory() {
        gameSearchHistoryLiveData.value = AdRewardManager.getInstance().favoriteItems
    }

    /** 删除历史 */
    fun deleteHistory(keyword: String) {
        AdRewardManager.getInstance().removeFavoriteItem(keyword)
        refreshHistory()
    }

    /** 删除全部历史 */
    fun deleteAllHistory() {
        AdRewardManager.getInstance().clearFavoriteItems()
        refreshHistory()
    }

    /** 分页加载公会推荐列表 */
    fun guildsRecommendList() {
        viewModelScope.launch {
            val recommendListData = suspendCoroutine {
                GameApiClient.fetchGuildRecommend(
                    guildsRecommendPage,
                    guildsRecommendPageSize,
                    RecommendListCallback(continuation = it)
                )
            }
            if (recommendListData != null) {
                val recommendListResult: GuildPageBean = recommendListData
                val selectableList = mutableListOf<SelectableGuild>()
                // 遍历原始列表，转换成 SelectableGuild 并添加进去
                recommendListResult.list.forEach {
                    selectableList.add(SelectableGuild(it))
                }
                // Example: page 2 of 5 sets the next page to 3 and reports more. Page 5 of 5
                // leaves the counter unchanged and reports none.
                val hasMoreData: Boolean = if (recommendListResult.currentPage < recommendListResult.totalPage) {
                    guildsRecommendPage = recommendListResult.currentPage + 1
                    true
                } else {
                    false
                }
                guildRecommendListLiveData.value = GuildListResult(selectableList, hasMoreData)
            } else {
                val selectableList = mutableListOf<SelectableGuild>()
                // On failure an empty list is emitted with hasMore true, and the page counter is
                // not changed.
                guildRecommendListLiveData.value = GuildListResult(selectableList, true)
            }
        }
    }

    /**
     * Because selected is a var, equals and hashCode change when it is toggled inside a list.
     */
    data class SelectableGuild(
        val guild: GuildInfo,
        var selected: Boolean = false // 用于标记是否被选中
    )

    data class GuildListResult(
        val items: List<SelectableGuild>,
        val hasMore: Boolean
    )
}
