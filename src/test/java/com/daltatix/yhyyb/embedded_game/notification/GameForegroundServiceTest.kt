package com.daltatix.yhyyb.embedded_game.notification

import android.app.NotificationManager
import android.os.Looper
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.embedded_game.timing.NotificationWidgetsTimingManager
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class GameForegroundServiceTest {

    private val server = AppServer()
    private var port = 0

    @Before
    fun setUp() {
        port = server.start()
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:$port/")
        AppManager.getInstance().onPrivacyAgreed()
        // 服务按隐藏的名字（此处为 ""）取通知服务
        val app = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowContextImpl>(app.baseContext)
            .setSystemService("", app.getSystemService(NotificationManager::class.java))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(UrlBuilder.PROPERTY_HOST)
    }

    /** 以本机设备身份玩一次游戏（服务端记录最近玩过） */
    private fun play(prdId: String) {
        val body = UrlBuilder.buildBaseParams(RuntimeEnvironment.getApplication()).put("prdId", prdId).toString()
        val connection = URL("http://127.0.0.1:$port/api/game/played").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    @Test
    fun refreshedNotificationListsTheRecentlyPlayedGamesFirst() {
        play("20004")
        val service = Robolectric.buildService(GameForegroundService::class.java).create().get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        NotificationWidgetsTimingManager.requestWidgets()
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(service).lastForegroundNotification?.contentView == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(R.layout.notify_game_entry, shadowOf(service).lastForegroundNotification?.contentView?.layoutId)
        assertEquals(listOf("城市跑酷", "开心消消乐园", "成语小秀才"),
            AdRewardManager.getInstance().getGameWidgets().map { it.productName })
    }
}
