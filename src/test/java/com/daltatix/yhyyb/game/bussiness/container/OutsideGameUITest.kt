package com.daltatix.yhyyb.game.bussiness.container

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.event.getGameEventQueue
import com.daltatix.yhyyb.game.bussiness.widget.RedPacketProcessProgressView
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.GameEvent
import com.talratra.guang.adsource.mediatomsource.GameSdkCallback
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.RedBagResponse
import com.talratra.guang.adsource.mediatomsource.SdkBridge
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import wendu.dsbridgex5.DWebView
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OutsideGameUITest {

    private val server = AppServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val game = MediaAdSource("20003", "欢乐斗地主")
    private lateinit var activity: GameBusinessActivity
    private lateinit var fragment: GameContainerFragment

    @Before
    fun setUp() {
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
        // KoinStarter reuses a stopped KoinApplication (Koin 3.1.2 keeps it after stopKoin): start afresh
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(app) }
        GameBusinessSdk.preInit(app)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty(UrlBuilder.PROPERTY_HOST)
    }

    /** Opens the single-process container the app's way, then loads [game] with [config] into it. */
    private fun openGame(config: MediaAdSource.SourceConfig): View {
        Robolectric.buildActivity(Activity::class.java).setup()
        // The launch extras' keys are hidden (""), so only an empty name yields the game page's fragment.
        GameContainerController.getInstance().openNormalGame(game.sourceKey, "")
        val intent = shadowOf(app).nextStartedActivity
        activity = Robolectric.buildActivity(GameBusinessActivity::class.java, intent).setup().get()
        fragment = activity.getGameFragment()!!
        GameContainerBridgeInterfaceProxy.loadGameOf(fragment.getBridgeInterfaceProxy(), game, config)
        idle()
        return fragment.getRootView()!!
    }

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
    }

    private fun sync(red: RedBagResponse = RedBagResponse()) = AdTaskConfig(
        enabled = true, mainTask = AdTaskConfig.TaskInfo(1, "", ""), firstTask = null, secondTask = null, redBagResponse = red
    )

    @Test
    fun speedPassGameGetsTheSpeedPassUiAndItsSyncTaskFreesTheGameEventQueue() {
        val root = openGame(MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", isDebug = true))
        assertNotNull(root.findViewById(R.id.speedPassTimeTips))
        assertNull(root.findViewById(R.id.vRedPacketFloat))

        // An event holds the game's queue; the speed-pass UI completes it when a plain sync task comes in.
        val queue = getGameEventQueue(activity.toString())!!
        var nextRan = false
        queue.addEvent(object : GameEvent() { override fun execute(onComplete: () -> Unit) {} })
        queue.addEvent(object : GameEvent() { override fun execute(onComplete: () -> Unit) { nextRan = true } })
        fragment.onSyncTaskSuccess(sync())
        assertTrue(nextRan)
    }

    @Test
    fun redPacketGameShowsItsProgressAndASyncedRewardAdvancesIt() {
        val start = RedBagResponse(id = 1, status = 1, count = 2, totalCount = 5, balance = 1.5)
        val root = openGame(MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", isPreload = true, redBagResponse = start))
        assertNull(root.findViewById(R.id.speedPassTimeTips))
        val progress = root.requireViewById<RedPacketProcessProgressView>(R.id.dragView)

        // the page tells the container the game has launched
        fragment.getBridgeInterfaceProxy().finishGameLaunch(JSONObject())
        idle()
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.vRedPacketFloat).visibility)
        assertEquals(5, progress.progressBar.max)
        assertEquals(2, progress.progressBar.progress)
        assertEquals("1.50", progress.amountView.text.toString())

        fragment.onSyncTaskSuccess(sync(RedBagResponse(id = 2, status = 1, count = 3, totalCount = 5, balance = 2.0, isGotReward = true, rewardValue = 0.5)))
        idle(1000)
        assertEquals(3, progress.progressBar.progress)
        assertEquals("2.00 +0.50", progress.amountView.text.toString())
    }

    @Test
    fun exitMoreDialogListsSameStyleGamesAndItsExitLeavesThePage() {
        // A recording host bridge: with runType hidden (""), the page's exit goes to the host's logout.
        val calls = mutableListOf<String>()
        GameBusinessSdk.initialize(app, GameSdkCallback())
        val root = openGame(MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", isPreload = true))
        GameBusinessSdk.setAdBridge(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SdkBridge::class.java)) { _, m, _ ->
            calls += m.name
            when (m.returnType) { Boolean::class.javaPrimitiveType -> false; String::class.java -> ""; List::class.java -> emptyList<String>(); else -> null }
        } as SdkBridge)

        root.requireViewById<View>(R.id.ivMore).performClick()
        idle()
        val decor = activity.window.decorView
        val list = decor.requireViewById<RecyclerView>(R.id.rvGameList)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("中国象棋"), (list.adapter as GameExitMoreGameAdapter).data.map { it.game.name })
        // the leave and shortcut controls carry their words (the code sets none)
        for (id in listOf(R.id.tvExit, R.id.tvShortcut)) assertTrue(decor.requireViewById<TextView>(id).text.isNotEmpty())

        decor.requireViewById<View>(R.id.tvExit).performClick()
        idle(1000)
        assertNull(decor.findViewById(R.id.rvGameList))
        assertTrue(activity.isFinishing || "logout" in calls)
    }

    @Test
    fun backGoesToThePageWhileItTakesBackAndThenShowsTheExitDialog() {
        openGame(MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank"))
        val proxy = fragment.getBridgeInterfaceProxy()
        proxy.finishGameLaunch(JSONObject())
        // the page takes back over and has moved on to a second page
        proxy.takeOverBackpressed(JSONObject().put("enable", true))
        val page = ((fragment.requireView() as ViewGroup).getChildAt(0) as DWebView).view as WebView
        shadowOf(page).pushEntryToHistory("about:blank")
        shadowOf(page).pushEntryToHistory("about:blank#2")
        idle()

        activity.onBackPressed()
        idle()
        assertEquals(1, shadowOf(page).goBackInvocations)
        assertNull(activity.window.decorView.findViewById(R.id.rvGameList))

        // once the page gives back up, back asks before leaving the game
        proxy.takeOverBackpressed(JSONObject().put("enable", false))
        idle()
        activity.onBackPressed()
        idle()
        assertNotNull(activity.window.decorView.findViewById(R.id.rvGameList))
        assertFalse(activity.isFinishing)
    }

    // the game's address could not be fetched: retry fetches it again and loads the page
    @Test
    fun retryAfterTheGamesAddressCouldNotBeFetchedFetchesItAgainAndLoadsThePage() {
        Robolectric.buildActivity(Activity::class.java).setup()
        GameContainerController.getInstance().openNormalGame(game.sourceKey, "")
        activity = Robolectric.buildActivity(GameBusinessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        fragment = activity.getGameFragment()!!
        waitUntil { !fragment.isFirstLoadGame() }
        val host = System.getProperty(UrlBuilder.PROPERTY_HOST)
        // nothing answers: the request fails and the retry view shows
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:9/")
        val root = fragment.getRootView()!!
        val page = ((fragment.requireView() as ViewGroup).getChildAt(0) as DWebView).view as WebView
        GameContainerBridgeInterfaceProxy.loadGameOf(fragment.getBridgeInterfaceProxy(), game, MediaAdSource.SourceConfig(ratio = 0.5))
        waitUntil { root.findViewById<View>(R.id.tvRetry)?.isShown == true }
        assertNull(shadowOf(page).lastLoadedUrl)

        System.setProperty(UrlBuilder.PROPERTY_HOST, host)
        (root.requireViewById<View>(R.id.tvRetry).parent as View).performClick()
        waitUntil { shadowOf(page).lastLoadedUrl != null }
        assertTrue(shadowOf(page).lastLoadedUrl!!.endsWith(AppServer.GAME_PAGE_PATH + game.sourceKey))
    }
}
