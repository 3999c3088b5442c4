/*
 * Loads one page of games for a category and publishes it, shaped into list rows, through
 * outsideJumpGameListLiveData. requestHotRecommendArea runs in viewModelScope and awaits the
 * callback-based GameApiClient calls one after another. The game page is fetched first. Then, only
 * for category -1 on page 1, it fetches the welfare config and the tab bar. The page number and
 * random seed persist between calls, so a refresh is needed to start again from page 1, and each
 * successful response moves them on for the next load-more.
 */
package com.daltatix.yhyyb.home.outside_jump

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.HotGameItem
import com.talratra.guang.adsource.mediatomsource.GameConfig
import com.talratra.guang.adsource.mediatomsource.GameConfigItem
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.GameLaunchBean
import com.talratra.guang.adsource.mediatomsource.GameRefreshEvent
import com.talratra.guang.adsource.mediatomsource.OutsideJumpTitleItem
import com.talratra.guang.adsource.mediatomsource.GameTabBean
import com.talratra.guang.adsource.mediatomsource.GameTabItem
import com.talratra.guang.adsource.mediatomsource.RecommendGameItem
import com.talratra.guang.adsource.mediatomsource.ListItem
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Meant to be reached through getInstance, so every caller using the same ViewModelStoreOwner
 * shares one page and seed state.
 */
class OutsideJumpGameListViewModel : ViewModel() {
    companion object {
        /**
         * Returns the instance kept in the owner's ViewModelStore, creating it on first use; later
         * calls with the same owner get that same object.
         */
        fun getInstance(owner: ViewModelStoreOwner): OutsideJumpGameListViewModel {
            return ViewModelProvider(owner)[OutsideJumpGameListViewModel::class.java]
        }
    }

    /**
     * Receives exactly one state per requestHotRecommendArea call, whether the request succeeded
     * or failed.
     */
    val outsideJumpGameListLiveData = MutableLiveData<OutsideJumpGameListState>()
    /**
     * Next page to request: starts at 1, goes back to 1 on refresh, and only advances when the
     * server reports more pages.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * Empty on a fresh start; replaced by the seed from each successful response and sent with the
     * next page request.
     */
    private var randomSeed = ""

    /**
     * isFirst carries the request's isRefresh flag. list holds only the rows built from this one
     * page, not the rows gathered so far.
     */
    data class OutsideJumpGameListState(
        val classifyId: Long,
        val isFirst: Boolean,
        val list: MutableList<ListItem>,
        val hasMore: Boolean,
        val failed: Boolean = false,
    )

    /**
     * lastBeginTime is the begin time of the last header already shown; only category 0 uses it,
     * to continue grouping across pages.
     */
    fun requestHotRecommendArea(classifyId: Long, isRefresh: Boolean, lastBeginTime: String) {
        viewModelScope.launch {
            // 此处是热门推荐
            if (isRefresh) {
                // Resetting both here means the request below asks for page 1 with no seed.
                page = 1
                randomSeed = ""
            }
            // Suspends until the callback fires; a failure or a null body becomes null. The
            // callback must fire once: if it never fires, the coroutine stays suspended until the
            // scope is cancelled, and a second call to resume throws.
            val gameLaunchBean = suspendCoroutine<GameLaunchBean?> { continuation ->
                GameApiClient.fetchGameLaunch(
                    classifyId,
                    page,
                    pageSize,
                    randomSeed,
                    object : ResultCallback<GameLaunchBean> {
                        override fun onResult(success: Boolean, data: GameLaunchBean?, message: String?, code: String?) {
                            if (success && data != null) {
                                continuation.resume(data)
                            } else {
                                continuation.resume(null)
                            }
                        }
                    }
                )
            }
            // page still holds the page just requested, so this runs only for the first page of
            // category -1. It runs after the game request, and even when that request failed.
            val gameConfig = if (page == 1 && classifyId == -1L) {
                suspendCoroutine<GameConfig?> { continuation ->
                    GameApiClient.fetchWelfareInfo(object : ResultCallback<GameConfig> {
                        override fun onResult(success: Boolean, data: GameConfig?, message: String?, code: String?) {
                            continuation.resume(if (success && data != null) data else null)
                        }
                    })
                }
            } else {
                null
            }
            // The shared config is updated and a refresh event is posted whenever welfare data
            // arrives, even if the game list then fails.
            if (gameConfig != null) {
                AppManager.getInstance().updateGameConfig(gameConfig)
                EventBusHelper.getInstance().post(GameRefreshEvent())
            }
            val gameConfigItem = if (gameConfig != null) {
                GameConfigItem(gameConfig)
            } else {
                null
            }

            val gameTab: GameTabBean? = if (page == 1 && classifyId == -1L) {
                suspendCoroutine<GameTabBean?> { c ->
                    GameApiClient.fetchGameTab(object :
                        ResultCallback<GameTabBean> {
                        override fun onResult(
                            success: Boolean,
                            data: GameTabBean?,
                            message: String?,
                            code: String?
                        ) {
                            // An empty tab list is treated like a failure, so no tab row is added.
                            if (success && data != null && data.tabList.isNotEmpty()) {
                                c.resume(data)
                            } else {
                                c.resume(null)
                            }
                        }
                    })
                }
            } else {
                null
            }
            val tabItem = if (gameTab != null) {
                GameTabItem(gameTab)
            } else {
                null
            }
            if (gameLaunchBean != null) {
                val list = mutableListOf<ListItem>()
                // Only the category 0 branch reads or changes this.
                var headerTimeTemp = lastBeginTime
                when (classifyId) {
                    -1L -> {
                        if (gameConfigItem != null) {
                            list.add(gameConfigItem)
                        }
                        if (tabItem != null) {
                            list.add(tabItem)
                        }
                        val itemList =
                            gameLaunchBean.pageInfo.list.map { HotGameItem(it) }
                        list.addAll(itemList)
                    }

                    0L -> {
                        val itemList = mutableListOf<ListItem>()
                        gameLaunchBean.pageInfo.list
                            .forEach {
                                // Example: with lastBeginTime A and items timed A, A, B, the rows
                                // are GameItem, GameItem, title B, GameItem. There is no title A
                                // because the previous page already showed it.
                                if (it.beginTimeStr != headerTimeTemp) {
                                    headerTimeTemp = it.beginTimeStr
                                    itemList.add(OutsideJumpTitleItem(it.beginTimeStr))
                                }
                                itemList.add(GameItem(it))
                            }
                        list.addAll(itemList)
                    }

                    -2L -> {
                        // The title row is added only on the first page, so later pages append
                        // plain rows.
                        if (page == 1) {
                            list.add(OutsideJumpTitleItem(StringHelper.fetchValue("")))
                        }
                        val itemList =
                            gameLaunchBean.pageInfo.list.map { RecommendGameItem(it) }
                        list.addAll(itemList)
                    }

                    else -> {
                        val itemList =
                            gameLaunchBean.pageInfo.list.map { GameItem(it) }
                        list.addAll(itemList)
                    }
                }
                // True when more pages remain, and it is passed on as hasMore. Example:
                // currentPage 2 of totalPage 5 sets page to 3 and gives true; currentPage 5 of 5
                // gives false and leaves page unchanged.
                val noMoreData = if (gameLaunchBean.pageInfo.currentPage < gameLaunchBean.pageInfo.totalPage) {
                    page = gameLaunchBean.pageInfo.currentPage + 1
                    true
                } else {
                    false
                }
                // The seed is stored from every successful response, including the last page.
                randomSeed = gameLaunchBean.randomSeed
                outsideJumpGameListLiveData.value =
                    OutsideJumpGameListState(classifyId, isRefresh, list, noMoreData)
            } else {
                // On failure the list is empty and hasMore equals isRefresh; failed lets the
                // observer offer a retry of a failed load-more.
                outsideJumpGameListLiveData.value =
                    OutsideJumpGameListState(classifyId, isRefresh, mutableListOf(), isRefresh, true)
            }
        }
    }
}
