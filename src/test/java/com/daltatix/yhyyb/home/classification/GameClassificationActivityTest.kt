package com.daltatix.yhyyb.home.classification

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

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

    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { allFragments(it.childFragmentManager.fragments) }

    @Test
    fun aCategoryShowsOnlyItsGames() {
        val root = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject
        val expected = root.getAsJsonArray("games").map { it.asJsonObject }
            .filter { it["appClassify"].asInt == 2 }.map { it["productName"].asString }
        assertTrue(expected.isNotEmpty())

        // the page's extras all share one key: the category id is put last
        val intent = Intent(RuntimeEnvironment.getApplication(), GameClassificationActivity::class.java).putExtra("", 2)
        val activity = Robolectric.buildActivity(GameClassificationActivity::class.java, intent).setup().get()
        var names = emptyList<String>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            names = allFragments(activity.supportFragmentManager.fragments)
                .filter { it is GameClassificationListFragment && it.isResumed }
                .flatMap { (it.requireView().findViewById<RecyclerView>(R.id.rvGameList)!!.adapter as GameClassificationGameAdapter).data }
                .map { it.productName }
            if (names.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }

        assertEquals(expected, names)
    }
}
