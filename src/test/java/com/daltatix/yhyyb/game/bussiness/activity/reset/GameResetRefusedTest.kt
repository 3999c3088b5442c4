package com.daltatix.yhyyb.game.bussiness.activity.reset

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.game.bussiness.R
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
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
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class GameResetRefusedTest {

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

    private fun post(path: String, prdId: String) {
        val body = UrlBuilder.buildBaseParams(RuntimeEnvironment.getApplication()).put("prdId", prdId)
        val conn = URL("http://127.0.0.1:$port/$path").openConnection() as HttpURLConnection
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

    /** ToastUtils 用自带的视图显示提示 */
    private fun toastText(): String? {
        val view = ShadowToast.getLatestToast()?.view ?: return null
        return ((view as? TextView) ?: view.findViewById(android.R.id.message))?.text?.toString()
    }

    /** 列表加载后该游戏已在别处被重置：服务端拒绝，游戏留在列表里，提示原因，可再次操作 */
    @Test
    fun aResetTheServerRefusesKeepsTheGameListed() {
        post("api/game/played", "20003")
        val activity = Robolectric.buildActivity(GameResetActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvGameList)!!
        val adapter = list.adapter as GameResetListAdapter
        waitUntil { adapter.data.size == 1 }
        post("api/game/reset", "20003")

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.resetSelected()
        waitUntil { toastText() != null }

        assertEquals("game not played", toastText())
        assertEquals(listOf("欢乐斗地主"), adapter.data.map { it.game.productName })
        assertEquals("本周剩余重置次数：3/3", activity.findViewById<TextView>(R.id.tvInfo)!!.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tvReset)!!.isEnabled)
    }
}
