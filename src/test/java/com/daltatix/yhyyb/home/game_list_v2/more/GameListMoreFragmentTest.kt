package com.daltatix.yhyyb.home.game_list_v2.more

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2CategoryBean
import com.google.gson.JsonParser
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.GameListHeader
import com.talratra.guang.adsource.mediatomsource.GameListProduct
import java.io.File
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
class GameListMoreFragmentTest {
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

    /** the category's games come first; past its last page the list goes on with all games in a random order, then ends */
    @Test
    fun theListPagesFromTheCategoryIntoRandomRecommendations() {
        val games = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject.getAsJsonArray("games")
            .map { it.asJsonObject }
        val inCategory = games.filter { it["appClassify"].asInt == 2 }.map { it["productName"].asString }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GameListMoreFragment().apply { categoryBean = GameV2CategoryBean("消除", 2) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.rvGameList)!!.adapter as GameListMoreListAdapter

        waitFor { adapter.data.isNotEmpty() }
        // load page after page (the list also asks by itself when its end shows) until it ends
        waitFor {
            if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete) adapter.loadMoreModule.loadMoreToLoading()
            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }

        val items = adapter.data
        assertEquals(inCategory, items.take(inCategory.size).map { (it as GameListProduct).product.productName })
        assertTrue(items.take(inCategory.size).none { (it as GameListProduct).isFlagged() })
        assertTrue(items[inCategory.size] is GameListHeader)
        val recommended = items.drop(inCategory.size + 1).map { it as GameListProduct }
        assertTrue(recommended.all { it.isFlagged() })
        assertEquals(games.map { it["productName"].asString }.sorted(), recommended.map { it.product.productName }.sorted())
    }
}
