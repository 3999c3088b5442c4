package com.daltatix.yhyyb.home.joint_search

import android.os.Looper
import com.google.gson.JsonParser
import com.talratra.guang.adsource.mediatomsource.AppManager
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

/**
 * The joint search page itself cannot be opened in a test: its result page parses a hidden colour
 * (Color.parseColor(StringHelper.fetchValue(""))) when its view is made. These tests drive the
 * page's ViewModel, which the page's fragments observe.
 */
@RunWith(RobolectricTestRunner::class)
class JointGameSearchViewModelTest {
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

    @Test
    fun aKeywordListsTheMatchingGamesThenTheMatchingOutsideGames() {
        val root = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject
        val games = root.getAsJsonArray("games").map { it.asJsonObject["productName"].asString }.filter { "斗地主" in it }
        val outside = root.getAsJsonObject("outside").getAsJsonArray("games")
            .map { it.asJsonObject["productName"].asString }.filter { "斗地主" in it }
        assertTrue(games.isNotEmpty() && outside.isNotEmpty())
        val viewModel = JointGameSearchViewModel()

        viewModel.refreshSearch("斗地主")
        waitFor { viewModel.gameSearchResultLiveData.value != null }

        val result = viewModel.gameSearchResultLiveData.value!!
        assertEquals(games.map { 5 to it } + outside.map { 6 to it },
            result.items.map { it.type to (it.gameBean?.productName ?: it.gameInfo!!.productName) })
        assertTrue(result.firstPage && !result.hasMore)
        assertEquals(2, viewModel.gameSearchPageSwitchLiveData.value)
        assertEquals("斗地主", viewModel.gameSearchHistoryLiveData.value!!.first())
    }

    @Test
    fun aRefusedSearchGivesAnEmptyFirstPageThatCanBeRetried() {
        val viewModel = JointGameSearchViewModel()

        // the server refuses an empty keyword
        viewModel.refreshSearch("")
        waitFor { viewModel.gameSearchResultLiveData.value != null }

        val result = viewModel.gameSearchResultLiveData.value!!
        assertTrue(result.items.isEmpty())
        assertTrue(result.firstPage && result.hasMore)
    }
}
