package com.daltatix.yhyyb.game.bussiness

import android.app.Activity
import com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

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
    fun openingAGameWithDualProcessOffStartsTheSingleProcessContainer() {
        Robolectric.buildActivity(Activity::class.java).setup()
        GameContainerController.getInstance().openNormalGame("20003", "欢乐斗地主")

        // The launch extras' keys are hidden strings (all ""), so the page the container loads is not checked here.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GameBusinessActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(GameBusinessActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
    }
}
