package com.daltatix.yhyyb.home.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
import com.google.gson.JsonParser
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.SearchResultItem2
import java.io.File
import java.nio.file.Files
import java.time.Duration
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
class GameSearchActivityTest {
    private lateinit var server: AppServer

    /**
     * The recommend page numbers its hot games in a hidden colour (Color.parseColor(StringHelper.fetchValue(""))),
     * so the server here has no hot games: the catalogue with searchHotSize 0.
     */
    @Before
    fun setUp() {
        val root = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject
        root.getAsJsonObject("config").addProperty("searchHotSize", 0)
        val file = Files.createTempFile("catalogue", ".json")
        Files.write(file, root.toString().toByteArray())
        server = AppServer(file)
        System.setProperty("debug.yhyyb.host", "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("debug.yhyyb.host")
    }

    /** names of the catalogue's games whose name, description or category name hold the keyword */
    private fun catalogueMatches(keyword: String): List<String> {
        val root = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject
        val categories = root.getAsJsonArray("categories").associate { it.asJsonObject["id"].asInt to it.asJsonObject["name"].asString }
        return root.getAsJsonArray("games").map { it.asJsonObject }.filter {
            val text = it["productName"].asString + "\n" + it["simpleDesc"].asString + "\n" + categories[it["appClassify"].asInt]
            text.contains(keyword)
        }.map { it["productName"].asString }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private fun search(activity: GameSearchActivity, keyword: String) {
        activity.findViewById<EditText>(R.id.etSearch)!!.setText(keyword)
        activity.findViewById<View>(R.id.tvSearch)!!.performClick()
    }

    private fun resultNames(activity: GameSearchActivity): List<String> {
        val fragment = activity.supportFragmentManager.fragments.first { it is GameSearchResultFragment }
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.rvGameList)!!.adapter as GameSearchResultAdapter
        return adapter.data.map { (it as SearchResultItem2).game.productName }
    }

    @Test
    fun aKeywordListsTheMatchingCatalogueGamesAndIsRecorded() {
        val activity = Robolectric.buildActivity(GameSearchActivity::class.java).setup().get()
        val expected = catalogueMatches("消除")
        assertTrue(expected.isNotEmpty())

        search(activity, "消除")
        waitFor { resultNames(activity).isNotEmpty() }

        assertEquals(expected, resultNames(activity))
        assertEquals(listOf("消除"), LocalCacheStore.getInstance().searchHistory)
    }

    @Test
    fun anEmptyKeywordSearchesNothing() {
        val activity = Robolectric.buildActivity(GameSearchActivity::class.java).setup().get()

        search(activity, "")
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        assertTrue(activity.supportFragmentManager.fragments.first { it is GameSearchResultFragment }.isHidden)
        assertTrue(LocalCacheStore.getInstance().searchHistory.isEmpty())
    }

    @Test
    fun deleteAllClearsTheHistory() {
        val activity = Robolectric.buildActivity(GameSearchActivity::class.java).setup().get()
        search(activity, "成语")
        waitFor { resultNames(activity).isNotEmpty() }
        val historyView = activity.findViewById<GameSearchHistoryView>(R.id.searchHistoryView)!!
        assertEquals(View.VISIBLE, historyView.visibility)

        ViewModelProvider(activity)[GameSearchViewModel::class.java].deleteAllHistory()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(LocalCacheStore.getInstance().searchHistory.isEmpty())
        assertEquals(View.GONE, historyView.visibility)
    }
}
