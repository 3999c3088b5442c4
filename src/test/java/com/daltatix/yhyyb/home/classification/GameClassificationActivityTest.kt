package com.daltatix.yhyyb.home.classification

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2ClassificationBean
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

/**
 * The page's category column paints its selected row with a hidden colour
 * (Color.parseColor(StringHelper.fetchValue(""))), so the page is not shown here: the test drives its
 * view model (which category is selected) and the list page it shows for that category.
 */
@RunWith(RobolectricTestRunner::class)
class GameClassificationActivityTest {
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

    private fun gamesOf(category: Int): List<String> {
        val root = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject
        return root.getAsJsonArray("games").map { it.asJsonObject }
            .filter { it["appClassify"].asInt == category }.map { it["productName"].asString }
            .also { assertTrue(it.isNotEmpty()) }
    }

    @Test
    fun aCategoryShowsOnlyItsGames() {
        val expected = gamesOf(2)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val viewModel = GameClassificationViewModel()
        viewModel.requestCategoryList(2)
        waitFor { viewModel.classificationLiveData.value != null }
        assertEquals(listOf(2), viewModel.classificationLiveData.value!!.filter { it.isSelected }.map { it.bean.id })

        val page = GameClassificationListFragment(false).apply { setClassificationBean(GameV2ClassificationBean(2, "消除")) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.rvGameList)!!.adapter as GameClassificationGameAdapter
        waitFor { adapter.data.isNotEmpty() }

        assertEquals(expected, adapter.data.map { it.productName })
    }

    @Test
    fun aRecreatedOutsideJumpPageKeepsItsCategory() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = GameClassificationOutsideJumpFragment(false).apply { setClassificationBean(GameV2ClassificationBean(2, "消除")) }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        controller.recreate()
        val view = controller.get().supportFragmentManager.fragments.filterIsInstance<GameClassificationOutsideJumpFragment>().single().requireView()
        val adapter = view.findViewById<RecyclerView>(R.id.rvGameList)!!.adapter as GameClassificationGameAdapter
        waitFor { adapter.data.isNotEmpty() }

        assertEquals("消除", view.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(gamesOf(2), adapter.data.map { it.productName })
    }
}
