/*
 * Drives a game search screen. Each new keyword resets paging, is saved to the recent list in
 * LocalCacheStore, and is fetched one page at a time from GameApiClient, whose callback is wrapped
 * in a suspended coroutine. Results are posted as SearchResult values. The view observes the
 * LiveData fields, while page and currentKeyword carry paging state from refreshSearch to later
 * continueSearch calls. Every LiveData write uses value, so callers belong on the main thread.
 */
package com.daltatix.yhyyb.home.outside_jump.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.GameCoinBean
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.GameSearchInfo
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * @desc  ：搜索页面
 */
class OutsideGameSearchViewModel : ViewModel() {
    /**
     * This is the next page to request. A value of 1 marks a fresh search, and it moves forward
     * only when the server reports more pages.
     */
    private var page = 1
    private val pageSize = 10

    /**
     * continueSearch reuses this keyword so that follow-up pages keep the same query.
     */
    private var currentKeyword = ""

    val gameSearchPageSwitchLiveData: MutableLiveData<Int> = MutableLiveData()
    val updateSearchKeywordInputLiveData: MutableLiveData<String> = MutableLiveData()

    val gameSearchHistoryLiveData: MutableLiveData<List<String>> = MutableLiveData()

    val gameSearchResultLiveData = MutableLiveData<SearchResult>()

    val gameSearchInfoLiveData: MutableLiveData<GameSearchInfo> = MutableLiveData()

    val gameSearchLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun pageSwitch(type: Int) {
        gameSearchPageSwitchLiveData.value = type
    }

    fun refreshHistory() {
        gameSearchHistoryLiveData.value = LocalCacheStore.getInstance().getRecentItems()
    }

    fun deleteAllHistory() {
        LocalCacheStore.getInstance().clearRecentItems()
        refreshHistory()
    }

    fun deleteHistory(keyword: String) {
        LocalCacheStore.getInstance().removeRecentItem(keyword)
        refreshHistory()
    }

    /**
     * The keyword is written back to the input field before a fresh first-page search starts.
     */
    fun historySearch(keyword: String) {
        updateSearchKeywordInputLiveData.value = keyword
        refreshSearch(keyword)
    }

    fun hotSearch(keyword: String) {
        updateSearchKeywordInputLiveData.value = keyword
        refreshSearch(keyword)
    }

    fun defaultSearch(keyword: String) {
        updateSearchKeywordInputLiveData.value = keyword
        refreshSearch(keyword)
    }

    /**
     * Use this for a new query. Resetting page to 1 makes search record history, switch the page
     * and show loading.
     */
    fun refreshSearch(keyword: String) {
        page = 1
        currentKeyword = keyword
        search(keyword)
    }

    fun continueSearch() {
        search(currentKeyword)
    }

    private fun search(keyword: String) {
        viewModelScope.launch {
            if (page == 1) {//首页请求
                LocalCacheStore.getInstance().addRecentItem(keyword)
                refreshHistory()
                pageSwitch(2)
                gameSearchLoadingLiveData.value = true
            }
            // Suspends until the callback resumes, with the response on success or with null on
            // failure.
            val gameCoinInfoResponse = suspendCoroutine<GameCoinBean?> { cont ->
                GameApiClient.fetchGameCoinInfo(page, pageSize, keyword, SearchCallback(cont))
            }
            // A failure leaves page unchanged and reports hasMore as true, so continueSearch asks
            // for the same page again.
            if (gameCoinInfoResponse == null) {
                //失败
                gameSearchResultLiveData.value = SearchResult(arrayListOf(), page == 1, true)
            } else {
                val searchResponse = gameCoinInfoResponse.data
                val results = arrayListOf<GameInfo>().apply { addAll(searchResponse.list) }
                val firstPage = page == 1
                // For example, a reply with page 2 of totalPage 5 sets page to 3 and hasMore to
                // true, while page 5 of 5 leaves page alone and ends paging.
                val hasMore = if (searchResponse.page < searchResponse.totalPage) {
                    page = searchResponse.page + 1
                    true
                } else {
                    false
                }
                gameSearchResultLiveData.value = SearchResult(results, firstPage, hasMore)
            }
        }
    }


    fun requestSearchInfo() {
        viewModelScope.launch {
            val gameSearchRecommend = suspendCoroutine<GameSearchInfo?> { cont ->
                GameApiClient.fetchGameSetting(RequestSearchInfoCallback(cont))
            }
            gameSearchRecommend?.let {
                gameSearchInfoLiveData.value = it
            }

        }
    }

    data class SearchResult(val list: List<GameInfo>, val isFirstPage: Boolean, val hasMore: Boolean)
}
