package com.daltatix.yhyyb.game.bussiness.activity.reset

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.game.bussiness.R
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class GameResetActivityTest {

    private val server = AppServer()
    private var port = 0

    @Before
    fun setUp() {
        port = server.start()
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:$port/")
        AppManager.getInstance().onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(UrlBuilder.PROPERTY_HOST)
    }

    /** this device plays a game (as the game center records it) */
    private fun play(prdId: String) {
        val body = UrlBuilder.buildBaseParams(RuntimeEnvironment.getApplication()).put("prdId", prdId)
        val conn = URL("http://127.0.0.1:$port/api/game/played").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write(body.toString().toByteArray()) }
        assertEquals(200, conn.responseCode)
        conn.disconnect()
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun names(adapter: GameResetListAdapter) = adapter.data.map { it.game.productName }

    @Test
    fun listsThePlayedGamesAndResetsTheChosenOne() {
        play("20001")
        play("20003")
        val activity = Robolectric.buildActivity(GameResetActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvGameList)!!
        val adapter = list.adapter as GameResetListAdapter
        waitUntil { adapter.data.size == 2 }
        assertEquals(listOf("欢乐斗地主", "开心消消乐园"), names(adapter))

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.resetSelected()
        waitUntil { adapter.data.size == 1 }

        assertEquals(listOf("欢乐斗地主"), names(adapter))
        assertEquals("本周剩余重置次数：2/3", activity.findViewById<TextView>(R.id.tvInfo)!!.text.toString())
    }

    @Test
    fun resettingIsOffOnceTheWeeksResetsAreUsedUp() {
        listOf("20001", "20002", "20003", "20004").forEach { play(it) }
        val activity = Robolectric.buildActivity(GameResetActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvGameList)!!
        val adapter = list.adapter as GameResetListAdapter
        waitUntil { adapter.data.size == 4 }
        repeat(3) { done ->
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            activity.resetSelected()
            waitUntil { adapter.data.size == 3 - done }
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(listOf("开心消消乐园"), names(adapter))
        assertEquals("本周剩余重置次数：0/3", activity.findViewById<TextView>(R.id.tvInfo)!!.text.toString())
        assertFalse(activity.findViewById<TextView>(R.id.tvReset)!!.isEnabled)
    }
}
