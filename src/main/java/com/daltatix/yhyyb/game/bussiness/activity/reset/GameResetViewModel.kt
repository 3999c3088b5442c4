/*
 * Loads the game reset list page by page and publishes each result as a ResetListState on
 * LiveData. queryGameReset turns the callback API into a suspending call through
 * ResetQueryCallback. It then sets the next page from the page number in the response.
 */
package com.daltatix.yhyyb.game.bussiness.activity.reset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.ResetResponse

import kotlinx.coroutines.launch

import kotlin.coroutines.suspendCoroutine

class GameResetViewModel : ViewModel() {

    /**
     * Next page to request, starting at 1; a refresh resets it, and only a successful response
     * moves it forward.
     */
    private var page = 1
    private val size = 10
    val gameResetListLiveData = MutableLiveData<ResetListState>()

    fun queryGameReset(isRefresh: Boolean) {
        viewModelScope.launch {
            if (isRefresh) {
                page = 1
            }

            val response = suspendCoroutine<ResetResponse?> { continuation ->
                MediaSourceApi.fetchResetList(page, size, ResetQueryCallback(continuation))
            }
            // A failed request publishes an empty list with zero counts but hasMore true, so the
            // UI can try again; page stays unchanged.
            if (response == null) {
                gameResetListLiveData.value = ResetListState(isRefresh, arrayListOf(), 0, 0, true)
            } else {
                var hasMore = true
                // Page 2 of pageCount 3 moves page to 3 and keeps hasMore; page 3 of 3 clears
                // hasMore and leaves page alone.
                if (response.data.page < response.data.pageCount) {
                    page = response.data.page + 1
                } else {
                    hasMore = false
                }
                val list = arrayListOf<ResetItem>()
                list.addAll(response.data.items.map { ResetItem(it, false) })
                gameResetListLiveData.value =
                    ResetListState(
                        isRefresh, list,
                        response.resetCount,
                        response.resetCountPerWeek,
                        hasMore
                    )
            }
        }
    }

    data class ResetListState(
        val refresh: Boolean,
        val list: List<ResetItem>,
        val resetCount: Int,
        val resetCountPerWeek: Int,
        val hasMore: Boolean
    )

    data class ResetItem(val game: GameInfo, var selected: Boolean)
}
