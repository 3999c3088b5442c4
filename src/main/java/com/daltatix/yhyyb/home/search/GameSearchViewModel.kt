/*
 * Holds the state of the game search screen and publishes it through LiveData: the page being
 * shown, the text for the input box, the hot search info, the saved history, and paged results
 * with a loading flag. refreshSearch, historySearch and hotSearch start a new query by resetting
 * the page counter and storing the keyword and type, and continueSearch then fetches later pages
 * with those stored values. Network calls from GameApiClient are turned into suspending calls on
 * viewModelScope through the callback classes, which resume with null on failure. History is kept
 * in LocalCacheStore, and each change to it is followed by a history refresh.
 */
package com.daltatix.yhyyb.home.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltatix.yhyyb.bean.GameV2CenterBean
import com.daltatix.yhyyb.bean.GameV2SearchInfoBean
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.MultiItemEntry
import com.talratra.guang.adsource.mediatomsource.SearchResultItem2
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * 游戏搜索的Vm
 */
class GameSearchViewModel : ViewModel() {
    /**
     * Takes the index of the page to show; search() sets it to 2 when a first page starts loading.
     */
    val gameSearchPageSwitchLiveData = MutableLiveData<Int>()
    val updateSearchKeywordInputLiveData = MutableLiveData<String>()
    val gameSearchInfoLiveData = MutableLiveData<GameV2SearchInfoBean>()
    val gameSearchHistoryLiveData = MutableLiveData<List<String>>()
    val gameSearchResultLiveData = MutableLiveData<SearchResult>()
    val gameSearchLoadingLiveData = MutableLiveData<Boolean>()

    private var currentKeyword = ""
    private var currentSearchType = ""
    /**
     * Next page to request, starting at 1; it is reset only by refreshSearch and is advanced in
     * search() from the server's current page.
     */
    private var page = 1
    private val pageSize = 10

    /**
     * 切换搜索页面
     */
    fun pageSwitch(type: Int) {
        gameSearchPageSwitchLiveData.value = type
    }

    /**
     * 刷新历史记录
     */
    fun refreshHistory() {
        gameSearchHistoryLiveData.value = LocalCacheStore.getInstance().getSearchHistory()
    }

    /**
     * 获取搜索信息
     */
    fun requestSearchInfo() {
        viewModelScope.launch {
            // Suspends until SearchInfoCallback resumes; a null result leaves the LiveData
            // untouched.
            suspendCoroutine<GameV2SearchInfoBean?> { continuation ->
                GameApiClient.fetchSearchInfo(SearchInfoCallback(continuation))
            }?.let {
                gameSearchInfoLiveData.value = it
            }
        }
    }

    /**
     * 删除历史记录
     */
    fun deleteAllHistory() {
        LocalCacheStore.getInstance().clearSearchHistory()
        refreshHistory()
    }

    /**
     * 删除历史记录
     */
    fun deleteHistory(keyword: String) {
        LocalCacheStore.getInstance().removeSearchKeyword(keyword)
        refreshHistory()
    }

    /**
     * 搜索
     */
    fun refreshSearch(keyword: String, searchType: String) {
        page = 1
        currentKeyword = keyword
        currentSearchType = searchType
        search(keyword, searchType)
    }

    private fun search(keyword: String, searchType: String) {
        viewModelScope.launch {
            // Only a fresh query records the keyword in history, switches to the results page and
            // raises the loading flag.
            if (page == 1) {
                LocalCacheStore.getInstance().addSearchKeyword(keyword)
                // 刷新历史记录
                refreshHistory()
                pageSwitch(2)
                gameSearchLoadingLiveData.value = true
            }
            suspendCoroutine<GameV2CenterBean?> { continuation ->
                GameApiClient.fetchGameCenterList(page, pageSize, keyword, SearchCallback(continuation))
            }?.let {
                val productPage = it.productPage
                val items = mutableListOf<MultiItemEntry>()
                productPage.records.forEach { bean ->
                    items.add(SearchResultItem2(bean))
                }
                val first = page == 1
                // For example, current 1 of 3 pages sets page to 2 and more to true, while current
                // 3 of 3 keeps page as it is and gives false.
                val more = if (productPage.current < productPage.pages) {
                    page = productPage.current + 1
                    true
                } else {
                    false
                }
                // Reports one event per fresh query, carrying the keyword, the search type and the
                // server's total count.
                if (first) {
                    EventReporter.event(StringHelper.fetchValue("XlRpRF1YQFZQ"))
                        .putString(StringHelper.fetchValue("RVJXRVtRbV5dT0BZRVw="), keyword)
                        .putString(StringHelper.fetchValue("RVJXRVtRbUFBRlI="), searchType)
                        .putInt(StringHelper.fetchValue("RFJFQlRNbVZXQ1lC"), it.productPage.total)
                        .send()
                }
                gameSearchResultLiveData.value = SearchResult(items, first, more)
            } ?: kotlin.run {
                // On a failed fetch, an empty result is posted with hasMore true and page is left
                // as it was, so continueSearch asks for the same page again.
                gameSearchResultLiveData.value = SearchResult(mutableListOf(), page == 1, true)
            }
        }
    }

    /**
     * 继续搜索
     */
    fun continueSearch() {
        // 继续搜索
        search(currentKeyword, currentSearchType)
    }

    /**
     * 点击历史记录搜索
     */
    fun historySearch(keyword: String) {
        // 搜索历史
        updateSearchKeywordInputLiveData.value = keyword
        // Passes a fixed search type that ends up in the reported event.
        refreshSearch(keyword, StringHelper.fetchValue("0aOe0bCO1Lyz072e34aq17Cd"))
    }

    /**
     * 点击热词搜索
     */
    fun hotSearch(keyword: String) {
        // 搜索热词
        updateSearchKeywordInputLiveData.value = keyword
        refreshSearch(keyword, StringHelper.fetchValue("3oim36ic1baV36Ce0ail1YGa3pi7"))
    }

    /**
     * firstPage is true for the page fetched right after a reset, and hasMore tells whether the
     * server reported further pages.
     */
    data class SearchResult(
        val items: MutableList<MultiItemEntry>,
        val firstPage: Boolean,
        val hasMore: Boolean
    )
}
