package com.daltatix.yhyyb.home.game_list_v2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.FooterItem
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.RecentlyPlayItem
import com.talratra.guang.adsource.mediatomsource.MoreRecommendItem
import com.talratra.guang.adsource.mediatomsource.StyleListItem
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class GameListV2ViewModelTest {
    private lateinit var server: AppServer

    @Before
    fun setUp() {
        server = AppServer()
        System.setProperty("debug.yhyyb.host", "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("debug.yhyyb.host")
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * the game tab's model lists every catalogue game (a styled row, then the recommendation grid) and ends with the
     * footer. (The fragment itself cannot be laid out here: its scroll listener parses a hidden colour string.)
     */
    @Test
    fun theTabListsTheCatalogueGames() {
        val names = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject.getAsJsonArray("games")
            .map { it.asJsonObject["productName"].asString }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[GameListV2ViewModel::class.java]
        val segments = ArrayList<GameListV2ViewModel.GameListSegment>()
        vm.gameListSegmentLiveData.observe(activity) { segments.add(it) }

        vm.refreshGameList()
        waitFor { segments.lastOrNull()?.isAllLoaded == true }

        val items = segments.flatMap { it.gameList }
        val listed = items.flatMap {
            when (it) {
                is StyleListItem -> it.games.map { g -> g.productName }
                is MoreRecommendItem -> listOf(it.game.productName)
                else -> emptyList()
            }
        }
        assertEquals(names.sorted(), listed.sorted())
        assertTrue(segments.first().isFirstSegment)
        assertTrue(items.first() is StyleListItem)
        assertTrue(items.last() is FooterItem)
    }

    /** played games head the list as "recently played", last played first; deleting one leaves the other */
    @Test
    fun recentlyPlayedRowAndDelete() {
        val ids = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject.getAsJsonArray("games")
            .take(2).map { it.asJsonObject["prdId"].asString }
        ids.forEach {
            var played = false
            GameApiClient.requestRaw("api/game/played", JSONObject().put("prdId", it), false) { ok, _, _, _ -> played = ok }
            waitFor { played }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[GameListV2ViewModel::class.java]
        var first: GameListV2ViewModel.GameListSegment? = null
        vm.gameListSegmentLiveData.observe(activity) { if (it.isFirstSegment) first = it }

        vm.refreshGameList()
        waitFor { first != null }
        val recent = first!!.gameList.first() as RecentlyPlayItem
        assertEquals(ids.reversed(), recent.games.map { it.prdId })

        var refreshed: RecentlyPlayItem? = null
        vm.refreshRecentPlayLiveData.observe(activity) { refreshed = it as RecentlyPlayItem }
        vm.deleteRecentlyPlay(ids[1])
        waitFor { refreshed != null }
        assertEquals(listOf(ids[0]), refreshed!!.games.map { it.prdId })
    }

    /**
     * back on the home tab, the list's "recently played" row takes the game just played and the ad-free countdown
     * gets the user's remaining ad-free time; without the server the row empties (never a null row) and the countdown
     * gets 0 (the tips stay hidden)
     */
    @Test
    fun resumeRefreshesRecentPlayAndAdFreeTime() {
        val prdId = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject.getAsJsonArray("games")
            .first().asJsonObject["prdId"].asString
        var played = false
        GameApiClient.requestRaw("api/game/played", JSONObject().put("prdId", prdId), false) { ok, _, _, _ -> played = ok }
        waitFor { played }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[GameListV2ViewModel::class.java]
        var recent: GameListItem? = null
        val remain = ArrayList<Long>()
        vm.refreshRecentPlayLiveData.observe(activity) { recent = it }
        vm.updateRemainSkipAdMillisLiveData.observe(activity) { remain.add(it) }

        vm.viewModelScope.launch { vm.refreshRecentPlayOnHomeResume(false) }
        waitFor { remain.isNotEmpty() }
        assertEquals(listOf(prdId), (recent as RecentlyPlayItem).games.map { it.prdId })
        assertTrue(remain[0] in 1..1_800_000L)

        server.stop()
        vm.viewModelScope.launch { vm.refreshRecentPlayOnHomeResume(false) }
        waitFor { remain.size > 1 }
        assertEquals(0L, remain[1])
        assertTrue((recent as RecentlyPlayItem).games.isEmpty())
    }
}
