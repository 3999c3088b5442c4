/*
 * Pages through a game topic list for an observer. requestList launches a coroutine in
 * viewModelScope and turns the callback-based fetchGameTopic into a suspend call. It flattens each
 * returned entry into list rows, adding a title row wherever the begin time changes, and posts one
 * OutsideJumpGameListState to outsideJumpGameListLiveData. The page field is state shared between
 * calls: a refresh resets it to 1, and a successful response advances it only while more pages
 * remain.
 */
package com.daltatix.yhyyb.home.outside_jump

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.GameTopicBean
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.ListItem
import com.talratra.guang.adsource.mediatomsource.OutsideJumpTitleItem
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class OutsideJumpGameActiveNewMoreVM : ViewModel() {
    /**
     * Next page to request. It changes only on refresh or after a successful response whose
     * currentPage is below totalPage.
     */
    var page = 1
    val pageSize = 10

    val outsideJumpGameListLiveData = MutableLiveData<OutsideJumpGameListState>()

    /**
     * lastBeginTime is the begin time the caller passes in as already shown. When an appended page
     * starts with that same beginTimeStr, no title row is placed before its first game row.
     */
    fun requestList(isRefresh: Boolean, lastBeginTime: String) {
        viewModelScope.launch {
            if (isRefresh) {
                page = 1
            }

            // The callback resumes the coroutine once, with the bean on success or with null for
            // any failure or missing result.
            val gameTopicBean = suspendCoroutine<GameTopicBean?> {
                GameApiClient.fetchGameTopic(page, pageSize, object : ResultCallback<GameTopicBean> {
                    override fun onResult(success: Boolean, result: GameTopicBean?, msg: String?, code: String?) {
                        if (success && result != null) {
                            it.resume(result)
                        } else {
                            it.resume(null)
                        }
                    }
                })
            }

            if (gameTopicBean != null) {
                var beginTime = lastBeginTime
                val list = mutableListOf<ListItem>()

                // A title row is inserted whenever the begin time changes
                list.addAll(gameTopicBean.list.map {
                    if (beginTime != it.beginTimeStr) {
                        beginTime = it.beginTimeStr
                        listOf(OutsideJumpTitleItem(it.beginTimeStr), GameItem(it))
                    } else {
                        listOf(GameItem(it))
                    }
                }.flatten())

                // Example: currentPage 2 of totalPage 3 sets page to 3 and hasMore to true.
                // currentPage 3 of 3 leaves page unchanged and sets hasMore to false.
                val hasMore = if (gameTopicBean.currentPage < gameTopicBean.totalPage) {
                    page = (gameTopicBean.currentPage + 1)
                    true
                } else {
                    false
                }

                // Assigning value directly needs the main thread, which viewModelScope's default
                // dispatcher provides.
                outsideJumpGameListLiveData.value = OutsideJumpGameListState(isRefresh, list, hasMore)
            } else {
                // On failure an empty list is posted and page is left unchanged, so a retry
                // requests the same page. hasMore here simply mirrors isRefresh; failed lets the
                // observer offer that retry.
                outsideJumpGameListLiveData.value = OutsideJumpGameListState(isRefresh, mutableListOf(), isRefresh, true)
            }
        }
    }

    /**
     * first tells the observer whether the items replace the list or are appended to it. failed is
     * false unless a load failed.
     */
    data class OutsideJumpGameListState(val first: Boolean, val items: List<ListItem>, val hasMore: Boolean, val failed: Boolean = false)
}
