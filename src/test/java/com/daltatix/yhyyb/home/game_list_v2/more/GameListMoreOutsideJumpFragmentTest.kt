package com.daltatix.yhyyb.home.game_list_v2.more

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2CategoryBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.AppManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class GameListMoreOutsideJumpFragmentTest {
    private lateinit var server: AppServer
    private lateinit var goodGames: List<String>

    /** the catalogue plus 12 games of the good-game (type 10) category */
    @Before
    fun setUp() {
        val root = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject
        val games: JsonArray = root.getAsJsonArray("games")
        goodGames = (1..12).map { "好货游戏$it" }
        goodGames.forEachIndexed { i, name ->
            games.add(JsonObject().apply {
                addProperty("id", 900 + i)
                addProperty("prdId", "9${100 + i}")
                addProperty("productName", name)
                addProperty("appClassify", GameMoreOutsideJumpViewModel.GOOD_GAME_TYPE)
                addProperty("simpleDesc", "")
                addProperty("packageName", "com.example.good$i")
            })
        }
        val file = Files.createTempFile("catalogue", ".json")
        Files.write(file, root.toString().toByteArray())
        server = AppServer(file)
        System.setProperty("debug.yhyyb.host", "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        AdSdk.application = null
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
    fun theGoodGameListPagesThroughItsCategory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the rows ask the SDK's application whether a game is installed (set by the SDK's init after consent)
        AdSdk.application = RuntimeEnvironment.getApplication()
        val fragment = GameListMoreOutsideJumpFragment().apply { categoryBean = GameV2CategoryBean("好货", 10) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.rvGameList)!!.adapter as GameListMoreOutsideJumpAdapter

        waitFor { adapter.data.isNotEmpty() }
        assertEquals(goodGames.take(10), adapter.data.map { it.productName })
        waitFor {
            if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete) adapter.loadMoreModule.loadMoreToLoading()
            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
        }

        assertEquals(goodGames, adapter.data.map { it.productName })
    }

    @Test
    fun theDetailOfAGameCarriesItsTasksAndAnUnknownGameFails() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = GameMoreOutsideJumpViewModel.getInstance(activity)
        val root = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject
        val game = root.getAsJsonArray("games")[0].asJsonObject
        val taskCount = root.getAsJsonArray("tasks").count { it.asJsonObject["productId"].asInt == game["id"].asInt }

        viewModel.requestGoodGameQuickDetail(game["prdId"].asString, true)
        waitFor { viewModel.goodGameQuickBuckDetailLiveData.value != null }
        val detail = viewModel.goodGameQuickBuckDetailLiveData.value!!.getOrThrow()
        assertEquals(game["productName"].asString, detail.gameBean.productName)
        assertEquals(taskCount, detail.gameBean.taskPlanList.size)
        assertTrue(detail.isGo)

        viewModel.goodGameQuickBuckDetailLiveData.value = null
        viewModel.requestGoodGameQuickDetail("no-such-game")
        waitFor { viewModel.goodGameQuickBuckDetailLiveData.value != null }
        assertTrue(viewModel.goodGameQuickBuckDetailLiveData.value!!.isFailure)
    }
}
