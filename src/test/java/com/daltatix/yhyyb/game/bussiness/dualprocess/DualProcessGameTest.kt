package com.daltatix.yhyyb.game.bussiness.dualprocess

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.GameContainerBridgeInterfaceProxy
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.GameProcessActivity
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.GameProcessFragment
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.GameProcessViewModel
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.gameProcessModule
import com.daltatix.yhyyb.game.bussiness.dualprocess.main.GameBridgeService
import com.daltatix.yhyyb.game.bussiness.dualprocess.main.GameBusinessActivity
import com.daltatix.yhyyb.game.bussiness.dualprocess.main.GameBusinessFragment
import com.daltatix.yhyyb.game.bussiness.R
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.GameProcessBridge
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServer

/**
 * Dual-process game container. Robolectric runs one process: GameProcessActivity (":game") and the
 * main-process GameBusinessActivity / GameBridgeService live in it, and the game page binds the
 * real GameBridgeService binder.
 */
@RunWith(RobolectricTestRunner::class)
class DualProcessGameTest {

    private val server = AppServer()
    private var port = 0
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // AppManager is a process-wide singleton: start each test before consent
        AppManager::class.java.getDeclaredField("privacyAgreed").apply { isAccessible = true }
            .setBoolean(AppManager.getInstance(), false)
        port = server.start()
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:$port/")
        // KoinStarter reuses a stopped KoinApplication (Koin 3.1.2 keeps it after stopKoin): start afresh
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(app) }
        GameBusinessSdk.preInit(app)
        // the game process's Koin module (GameBusinessGameProcessSdk.initialize in ":game")
        loadKoinModules(gameProcessModule)
        AppWidgetUpdater.getInstance().initSdk(app)
        GameContainerController.getInstance().setDisplayMode(2)
        val binder = Robolectric.buildService(GameBridgeService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, GameBridgeService::class.java), ComponentName(app, GameBridgeService::class.java), binder
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty(UrlBuilder.PROPERTY_HOST)
    }

    private lateinit var business: GameBusinessActivity
    private lateinit var gameActivity: GameProcessActivity

    /** opens a game with dual-process on; returns the game page's fragment, registered with the main-process business */
    private fun openGame(normalRunType: Boolean = false): GameProcessFragment {
        Robolectric.buildActivity(Activity::class.java).setup()
        GameContainerController.getInstance().openNormalGame("20003", "欢乐斗地主")
        val gameIntent = shadowOf(app).nextStartedActivity
        assertEquals(GameProcessActivity::class.java.name, gameIntent.component?.className)
        gameActivity = Robolectric.buildActivity(GameProcessActivity::class.java, gameIntent).setup().get()

        // the game process asks the main process to set up the game business
        val businessIntent = shadowOf(app).nextStartedActivity
        assertEquals(GameBusinessActivity::class.java.name, businessIntent.component?.className)
        // the extras' keys and the run-type values are hidden strings, all "" here: one extra holds them all,
        // and a normal-game run type is "" under it (in place of the game page's tag)
        if (normalRunType) businessIntent.putExtra("", "")
        business = Robolectric.buildActivity(GameBusinessActivity::class.java, businessIntent).setup().get()

        // what the main process's "business registered" broadcast makes the game activity do (its action and
        // extras are hidden strings, so the broadcast itself cannot be matched here)
        GameProcessActivity::class.java.getDeclaredMethod("refreshGame").apply { isAccessible = true }.invoke(gameActivity)
        GameProcessViewModel.obtain(gameActivity).gameBusinessRegister(business.toString())
        shadowOf(Looper.getMainLooper()).idle()
        return gameActivity.supportFragmentManager.fragments.filterIsInstance<GameProcessFragment>().single()
    }

    /** the page's DSBridge call with a `_dscbstub` callback; waits for the script handed back to the page */
    private fun callFromPage(fragment: GameProcessFragment, method: String, data: JSONObject): String {
        val arg = JSONObject().put("data", data).put("_dscbstub", "cb_$method")
        val ret = JSONObject(fragment.bridgeInterfaceImp.call(method, arg.toString()))
        assertEquals(0, ret.getInt("code"))
        val page = systemWebView(fragment.mWebView!!)
        val deadline = System.currentTimeMillis() + 10_000
        var script: String? = null
        while (script?.contains("cb_$method(") != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            script = shadowOf(page).lastEvaluatedJavascript
        }
        // DSBridge: the page's callback gets the answer's "data"
        val start = script!!.indexOf("cb_$method(") + "cb_$method(".length
        return JSONObject(script.substring(start, script.indexOf(".data);delete window.cb_$method"))).getString("data")
    }

    private fun systemWebView(view: View): WebView {
        if (view is WebView) return view
        (view as ViewGroup).let { group ->
            for (i in 0 until group.childCount) {
                runCatching { return systemWebView(group.getChildAt(i)) }
            }
        }
        throw NoSuchElementException()
    }

    @Test
    fun aGameOpenedWithDualProcessOnRunsInTheGameProcessAndBindsTheMainProcessBridge() {
        AppManager.getInstance().onPrivacyAgreed()
        openGame()
        val bound = shadowOf(app).boundServiceConnections
        assertTrue(bound.any { it is GameProcessBridge })
    }

    @Test
    fun userInfoAskedByTheGamePageComesBackFromTheAppServerThroughTheMainProcess() {
        AppManager.getInstance().onPrivacyAgreed()
        val fragment = openGame()

        val info = JSONObject(callFromPage(fragment, "getUserInfo", JSONObject()))
        assertTrue(info.optString("userId").isNotEmpty())
        val coin = JSONObject(callFromPage(fragment, "getUserCoin", JSONObject()))
        assertEquals(info.getDouble("balance"), coin.getDouble("coin"), 0.001)

        val config = JSONObject(callFromPage(fragment, "postHttp", JSONObject().put("url", "api/game/config")
            .put("params", JSONObject().put("prdId", "20003"))))
        assertEquals(200, config.getInt("code"))
        assertEquals("http://127.0.0.1:$port/${AppServer.GAME_PAGE_PATH}20003", config.getJSONObject("data").getString("url"))
    }

    @Test
    fun withoutPrivacyConsentTheServerIsNotAskedAndThePageGetsTheFailureAnswer() {
        val fragment = openGame()
        val answer = JSONObject(callFromPage(fragment, "getUserInfo", JSONObject()))
        assertEquals(false, answer.getBoolean("VF5YUw=="))
    }

    @Test
    fun theMainProcessPageShowsTheGameFragmentAndTheGameProcessCallsThroughTheBoundServiceReachIt() {
        AppManager.getInstance().onPrivacyAgreed()
        // registering the business makes the game page's bridge ask GameBridgeService to start loading
        val gameFragment = openGame(normalRunType = true)
        val page = business.supportFragmentManager.fragments.filterIsInstance<GameBusinessFragment>().single()
        val root = page.getRootView()!!
        assertTrue(root.findViewById<View>(R.id.customModelContainer) != null)

        // the page asks the app server for the game (the hidden game id is "" here, so the server answers 404)
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("no such game", ShadowToast.getTextOfLatestToast())

        // the game page failed to load: the game process tells the main process, which shows the page's retry view
        gameFragment.bridgeInterfaceImp.startGame()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ivRetry)?.visibility)
    }

    /** the main process's broadcasts addressed to the game page (its category is the game activity's tag) */
    private fun broadcastsToTheGamePage() = shadowOf(app).broadcastIntents.filter { it.hasCategory(gameActivity.toString()) }

    @Test
    fun theGamePageReceivesTheAddressOfTheGameTheMainProcessLoads() {
        AppManager.getInstance().onPrivacyAgreed()
        openGame()
        val page = business.supportFragmentManager.fragments.filterIsInstance<GameBusinessFragment>().single()
        val url = "http://127.0.0.1:$port/${AppServer.GAME_PAGE_PATH}20003"
        val before = broadcastsToTheGamePage().size

        GameContainerBridgeInterfaceProxy.loadGameOf(page.bridgeInterfaceProxy, MediaAdSource("20003", ""),
            MediaAdSource.SourceConfig(ratio = 0.5, url = url))
        shadowOf(Looper.getMainLooper()).idle()

        // the extras' keys are hidden (""): the address is the value under them
        val sent = broadcastsToTheGamePage().drop(before).single()
        assertEquals(url, sent.extras!!.getString(""))
    }

    @Test
    fun leavingTheMainProcessPageTellsTheGamePageToClose() {
        AppManager.getInstance().onPrivacyAgreed()
        openGame()
        val page = business.supportFragmentManager.fragments.filterIsInstance<GameBusinessFragment>().single()
        val before = broadcastsToTheGamePage().size

        // what the exit dialog's exit button calls
        page.exitPage()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(business.isFinishing)
        assertEquals(before + 1, broadcastsToTheGamePage().size)
    }
}
