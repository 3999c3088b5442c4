package com.daltatix.yhyyb.game.bussiness.container

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket.GameEnhancedRedPacketSidebarAdapter
import com.daltatix.yhyyb.game.bussiness.container.event.getGameEventQueue
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.EnhancedRedPacketSidebarEnter
import com.google.gson.JsonParser
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.GameEvent
import com.talratra.guang.adsource.mediatomsource.GameSdkCallback
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PropsSection
import com.talratra.guang.adsource.mediatomsource.QuotaItem
import com.talratra.guang.adsource.mediatomsource.RedBagResponse
import com.talratra.guang.adsource.mediatomsource.SdkBridge
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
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
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServer
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** The single-process container with the enhanced red-packet and the plain outside UI. */
@RunWith(RobolectricTestRunner::class)
class EnhancedRedPacketOutsideUITest {

    private val redPacket = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject.getAsJsonObject("redPacket")
    private val server = AppServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val game = MediaAdSource("20003", "欢乐斗地主")
    private lateinit var activity: GameBusinessActivity
    private lateinit var fragment: GameContainerFragment
    private val decor get() = activity.window.decorView

    @Before
    fun setUp() {
        System.setProperty(UrlBuilder.PROPERTY_HOST, "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(app) }
        GameBusinessSdk.preInit(app)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty(UrlBuilder.PROPERTY_HOST)
    }

    private fun openGame(config: MediaAdSource.SourceConfig): View {
        Robolectric.buildActivity(Activity::class.java).setup()
        GameContainerController.getInstance().openNormalGame(game.sourceKey, "")
        activity = Robolectric.buildActivity(GameBusinessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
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

    /** Holds the game's event queue with one event and reports whether the next one ran. */
    private fun holdQueue(): () -> Boolean {
        var nextRan = false
        val queue = getGameEventQueue(activity.toString())!!
        queue.addEvent(object : GameEvent() { override fun execute(onComplete: () -> Unit) {} })
        queue.addEvent(object : GameEvent() { override fun execute(onComplete: () -> Unit) { nextRan = true } })
        return { nextRan }
    }

    private fun rewarded(totalAmount: AdTaskConfig.TotalAmountLimit? = null) = AdTaskConfig(
        enabled = true, mainTask = AdTaskConfig.TaskInfo(1, "", ""), firstTask = null, secondTask = null,
        totalAmount = totalAmount, redBagResponse = RedBagResponse(id = 1, isGotReward = true, rewardCount = 2, rewardValue = 0.5)
    )

    private fun click(id: Int) {
        decor.requireViewById<View>(id).performClick()
        idle(1000)
    }

    @Test
    fun rewardedSyncRunsTheRewardDialogThenFreesTheGameEvent() {
        val root = openGame(MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", isFreeAd = true))
        assertNotNull(root.findViewById(R.id.sidebarEnter))
        assertNull(root.findViewById(R.id.vRedPacketFloat))

        val nextRan = holdQueue()
        fragment.onSyncTaskSuccess(rewarded())
        idle()
        assertFalse(nextRan())
        click(R.id.tvJust)
        assertTrue(nextRan())
    }

    @Test
    fun dailyCashFollowsTheRewardAndEitherAnswerFreesTheGameEvent() {
        openGame(MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", isFreeAd = true))
        for (answer in listOf(R.id.ivGo, R.id.ivClose)) {
            val nextRan = holdQueue()
            fragment.onSyncTaskSuccess(rewarded(AdTaskConfig.TotalAmountLimit("8.8")))
            idle()
            click(R.id.tvJust)
            assertFalse(nextRan())
            click(answer)
            assertTrue(nextRan())
            getGameEventQueue(activity.toString())!!.eventCompleted()
        }
    }

    @Test
    fun unrewardedSyncFreesTheGameEventAtOnce() {
        openGame(MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", isFreeAd = true))
        val nextRan = holdQueue()
        fragment.onSyncTaskSuccess(rewarded().copy(redBagResponse = RedBagResponse()))
        assertTrue(nextRan())
        assertNull(decor.findViewById(R.id.tvJust))
    }

    /** A recording host bridge: with runType hidden (""), leaving the game goes to the host's logout. */
    private fun recordHostCalls(): List<String> {
        val calls = mutableListOf<String>()
        GameBusinessSdk.setAdBridge(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SdkBridge::class.java)) { _, m, _ ->
            calls += m.name
            when (m.returnType) { Boolean::class.javaPrimitiveType -> false; String::class.java -> ""; List::class.java -> emptyList<String>(); else -> null }
        } as SdkBridge)
        return calls
    }

    /** Opens the sidebar of an enhanced red-packet game and waits for the server's quota, props and activities. */
    private fun openSidebar(): GameEnhancedRedPacketSidebarAdapter {
        GameBusinessSdk.initialize(app, GameSdkCallback())
        val root = openGame(MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", isFreeAd = true))
        val enter = root.requireViewById<EnhancedRedPacketSidebarEnter>(R.id.sidebarEnter)
        enter.onClick!!.onClick(enter)
        idle()
        val adapter = decor.requireViewById<RecyclerView>(R.id.rvSideBar).adapter as GameEnhancedRedPacketSidebarAdapter
        waitUntil { adapter.data.any { it is PropsSection } }
        return adapter
    }

    private fun quota(adapter: GameEnhancedRedPacketSidebarAdapter) = adapter.data[0] as QuotaItem

    @Test
    fun sidebarListsTheUsersQuotaPropsActivitiesAndItsExitLeavesTheGame() {
        val adapter = openSidebar()
        val calls = recordHostCalls()
        assertEquals(redPacket["coins"].asInt, quota(adapter).coins)
        val props = adapter.data.filterIsInstance<PropsSection>().single().items
        assertEquals(redPacket["props"].asJsonArray.map { it.asJsonObject["tag"].asJsonObject["count"].asInt }, props.map { it.propsTag?.count })
        assertEquals(redPacket["activities"].asJsonArray.map { it.asJsonObject["type"].asInt }, adapter.data.map { it.itemType }.filter { it >= 4 })

        click(R.id.tvExitGame)
        assertTrue(activity.isFinishing || "logout" in calls)
    }

    @Test
    fun moreOpensTheExitDialogWithSameStyleGamesAndItsExitLeavesTheGame() {
        GameBusinessSdk.initialize(app, GameSdkCallback())
        val root = openGame(MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", isFreeAd = true))
        val calls = recordHostCalls()
        root.requireViewById<View>(R.id.ivMore).performClick()
        idle()
        // the exit style is the game recommendation (3: the server's, and the default the app reads under its hidden key)
        val list = decor.requireViewById<RecyclerView>(R.id.rvGameList)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("中国象棋"), (list.adapter as GameExitMoreGameAdapter).data.map { it.game.name })

        click(R.id.tvExit)
        assertNull(decor.findViewById(R.id.rvGameList))
        assertTrue(activity.isFinishing || "logout" in calls)
    }

    @Test
    fun convertingMovesTheCoinsInWholeHundredsToCash() {
        val adapter = openSidebar()
        click(R.id.tvExchange)
        waitUntil { decor.findViewById<View>(R.id.tvConvert) != null }
        click(R.id.tvConvert)
        val coins = redPacket["coins"].asInt
        waitUntil { quota(adapter).coins != coins }
        assertEquals(coins % 100, quota(adapter).coins)
        assertEquals(coins / 100 * 100 / redPacket["coinsPerYuan"].asDouble, quota(adapter).cash, 0.001)
    }

    @Test
    fun aRedeemCodeAddsItsCoinsOnceAndIsThenRefused() {
        val adapter = openSidebar()
        val code = redPacket["redeemCodes"].asJsonArray[0].asJsonObject
        val coins = redPacket["coins"].asInt + code["coins"].asInt
        fun redeem() {
            click(R.id.ivRedeem)
            decor.requireViewById<EditText>(R.id.etRedeem).setText(code["code"].asString)
            click(R.id.tvConfirm)
        }
        redeem()
        waitUntil { quota(adapter).coins == coins }
        click(R.id.ivRequestBtn)
        redeem()
        waitUntil { ShadowToast.getTextOfLatestToast() == "兑换码已使用" }
        assertEquals(coins, quota(adapter).coins)
        assertEquals("兑换码已使用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun plainGameGetsTheOutsideViewWhoseMoreOpensTheExitDialog() {
        val root = openGame(MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank"))
        assertNotNull(root.findViewById(R.id.laDetail))
        root.requireViewById<View>(R.id.ivMore).performClick()
        idle()
        assertNotNull(decor.findViewById(R.id.tvExit))
    }
}
