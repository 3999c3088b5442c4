package com.daltatix.yhyyb.home.classification

import android.os.Looper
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

    @Test
    fun aCategoryShowsOnlyItsGames() {
        val root = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject
        val expected = root.getAsJsonArray("games").map { it.asJsonObject }
            .filter { it["appClassify"].asInt == 2 }.map { it["productName"].asString }
        assertTrue(expected.isNotEmpty())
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
}
