package com.daltatix.yhyyb.game.bussiness

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import wendu.dsbridgex5.DWebView

@RunWith(RobolectricTestRunner::class)
class GameContainerControllerTest {

    private val server = AppServer()
    private var port = 0

    @Before
    fun setUp() {
        port = server.start()
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:$port/")
        AppManager.getInstance().onPrivacyAgreed()
        GameBusinessSdk.preInit(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty(UrlBuilder.PROPERTY_HOST)
    }

    @Test
    fun openingAGameWithDualProcessOffLoadsItsPageInTheSingleProcessContainer() {
        Robolectric.buildActivity(Activity::class.java).setup()
        GameContainerController.getInstance().openNormalGame("20003", "欢乐斗地主")

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GameBusinessActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(GameBusinessActivity::class.java, intent).setup().get()

        val web = (activity.getGameFragment()!!.getRootView() as ViewGroup).getChildAt(0) as DWebView
        val deadline = System.currentTimeMillis() + 10_000
        while (web.url == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("http://127.0.0.1:$port/${AppServer.GAME_PAGE_PATH}20003", web.url)
    }
}
