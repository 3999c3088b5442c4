package com.daltatix.yhyyb.game.bussiness

import android.app.Activity
import com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.GameContainerBridgeInterfaceProxy
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.HostGameEvent
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.os.Looper
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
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
        // KoinStarter reuses a stopped KoinApplication (Koin 3.1.2 keeps it after stopKoin): start afresh
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(RuntimeEnvironment.getApplication()) }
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

    /** the host's side of the event bus */
    class HostEvents {
        val received = mutableListOf<HostGameEvent>()

        @Subscribe
        fun onGameEvent(event: HostGameEvent) {
            received += event
        }
    }

    @Test
    fun aHostEventReachesTheBusAsItselfAndLeavesTheRunningGameInPlace() {
        Robolectric.buildActivity(Activity::class.java).setup()
        GameContainerController.getInstance().openNormalGame("20001", "")
        val activity = Robolectric.buildActivity(GameBusinessActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val fragment = activity.getGameFragment()!!
        GameContainerBridgeInterfaceProxy.loadGameOf(fragment.getBridgeInterfaceProxy(), MediaAdSource("20001", ""),
            MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank"))
        val host = HostEvents()
        EventBus.getDefault().register(host)

        AppWidgetUpdater.getInstance().pauseGame()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(HostGameEvent("pauseGame", "")), host.received)
        assertSame(fragment, activity.getGameFragment())
        EventBus.getDefault().unregister(host)
    }
}
