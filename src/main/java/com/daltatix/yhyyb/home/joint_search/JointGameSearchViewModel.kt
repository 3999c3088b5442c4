/*
 * Drives a game search screen by publishing history, search pages, loading and page-switch status,
 * and two search-info objects through LiveData for the UI to observe. Default, history and
 * hot-word picks all go through refreshSearch, which resets paging and stores the keyword.
 * continueSearch reuses that stored keyword and page to fetch the next page. Callback-style
 * AdQueryService requests are wrapped in suspendCoroutine inside viewModelScope, so each result is
 * posted after the coroutine resumes. The page and currentKeyword fields are shared between calls,
 * and only search moves page forward.
 */
package com.daltatix.yhyyb.home.joint_search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltatix.yhyyb.bean.GameV2SearchInfoBean
import com.talratra.guang.adsource.mediatomsource.AdQueryService
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.GameDownloadBean
import com.talratra.guang.adsource.mediatomsource.GameSearchInfo
import com.talratra.guang.adsource.mediatomsource.SearchResultItem
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.fetchGameDownload
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class JointGameSearchViewModel : ViewModel() {

    /**
     * One search response: firstPage marks results of a page-1 request, and hasMore tells the
     * observer whether another continueSearch call is worthwhile.
     */
    data class SearchResult(
        val items: List<SearchResultItem>,
        val firstPage: Boolean,
        val hasMore: Boolean,
    )

    private val pageSize: Int = 10
    /**
     * Next page to request, starting at 1. refreshSearch resets it, and search advances it only
     * when the server reports further pages.
     */
    private var page: Int = 1
    private var currentKeyword: String = ""

    val gameSearchPageSwitchLiveData: MutableLiveData<Int> = MutableLiveData()

    val updateSearchKeywordInputLiveData: MutableLiveData<String> = MutableLiveData()

    val gameSearchHistoryLiveData: MutableLiveData<List<String>> = MutableLiveData()

    val gameSearchResultLiveData: MutableLiveData<SearchResult> = MutableLiveData()

    val outsideGameSearchInfoLiveData: MutableLiveData<GameSearchInfo> = MutableLiveData()

    val gameSearchInfoLiveData: MutableLiveData<GameV2SearchInfoBean> = MutableLiveData()

    val gameSearchLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Requests the stored page for the last keyword. After a failed or final response page is
     * unchanged, so the same page is requested again.
     */
    fun continueSearch() {
        search(currentKeyword)
    }

    fun defaultSearch(text: String) {
        // Publishes the chosen text so the keyword input can show it before the search starts.
        updateSearchKeywordInputLiveData.value = text
        refreshSearch(text)
    }

    fun deleteAllHistory() {
        AdRewardManager.getInstance().clearHistoryItems()
        refreshHistory()
    }

    fun deleteHistory(text: String) {
        AdRewardManager.getInstance().removeHistoryItem(text)
        refreshHistory()
    }

    fun historySearch(text: String) {
        updateSearchKeywordInputLiveData.value = text
        refreshSearch(text)
    }

    fun hotSearch(text: String) {
        updateSearchKeywordInputLiveData.value = text
        refreshSearch(text)
    }

    fun pageSwitch(status: Int) {
        gameSearchPageSwitchLiveData.value = status
    }

    fun refreshHistory() {
        // Every history change (add, remove, clear) is followed by this re-read, so observers
        // always get the full current list.
        val data = AdRewardManager.getInstance().getHistoryItems()
        gameSearchHistoryLiveData.value = data
    }

    fun refreshSearch(text: String) {
        page = 1
        currentKeyword = text
        search(currentKeyword)
    }

    fun requestOutsideSearchInfo() {
        viewModelScope.launch {
            // The callback resumes exactly once on either branch. A failed call or null data
            // resumes with null, and then nothing is posted.
            val resultBean: GameSearchInfo? = suspendCoroutine {
                AdQueryService.fetchGameSetting { success, data, msg, extra ->
                    val result = data as GameSearchInfo?
                    if (success && result != null) {
                        it.resume(result)
                    } else {
                        it.resume(null)
                    }
                }
            }
            // On failure the previously posted value stays in place.
            resultBean ?: return@launch
            outsideGameSearchInfoLiveData.value = resultBean
        }
    }

    fun requestSearchInfo() {
        viewModelScope.launch {
            val resultBean: GameV2SearchInfoBean? = suspendCoroutine {
                AdQueryService.fetchSearchInfo { success, data, msg, extra ->
                    val result = data as GameV2SearchInfoBean?
                    if (success && result != null) {
                        it.resume(result)
                    } else {
                        it.resume(null)
                    }
                }
            }
            resultBean ?: return@launch
            gameSearchInfoLiveData.value = resultBean
        }
    }

    private fun search(text: String) {
        viewModelScope.launch {
            // Only a page-1 request records the keyword in history, switches the page status to 2
            // and shows loading. Fetching later pages skips all of this.
            if (page == 1) {
                AdRewardManager.getInstance().addHistoryItem(text)
                refreshHistory()
                pageSwitch(2)
                gameSearchLoadingLiveData.value = true
            }
            val resultBean: GameDownloadBean? = suspendCoroutine {
                AdQueryService.fetchGameDownload(
                    page,
                    pageSize,
                    text,
                    object : ResultCallback<GameDownloadBean> {
                        override fun onResult(
                            success: Boolean,
                            data: GameDownloadBean?,
                            msg: String?,
                            extra: String?,
                        ) {
                            val result = data as GameDownloadBean?
                            if (success && result != null) {
                                it.resume(result)
                            } else {
                                it.resume(null)
                            }
                        }
                    })
            }
            // A failed request posts an empty list with hasMore true and leaves page unchanged, so
            // the observer can retry the same page.
            if (resultBean == null) {
                gameSearchResultLiveData.value = SearchResult(arrayListOf(), page == 1, true)
                return@launch
            }
            val resultInfo = resultBean.pageData
            val gameList = ArrayList<SearchResultItem>()
            gameList.addAll(resultInfo.records)
            // Read before page is advanced below, so it describes the page that was actually
            // requested.
            val firstPage = page == 1
            // Move on to the next page while the server reports more pages
            val hasMore: Boolean = if (resultInfo.current < resultInfo.pages) {
                // Derived from the server's current rather than the local counter. For example,
                // current 2 of pages 5 sets page to 3. Current 5 of 5 leaves page alone and
                // reports no more.
                page = resultInfo.current + 1
                true
            } else {
                false
            }
            gameSearchResultLiveData.value = SearchResult(gameList, firstPage, hasMore)
        }
    }
}
