package com.daltatix.yhyyb.game.bussiness.container.bridge

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.ShadowMMKV
import com.daltatix.yhyyb.game.bussiness.idleUntil
import com.daltatix.yhyyb.game.bussiness.startAdStackWithRewardPosition
import com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.GameContainerBridgeInterfaceProxy
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adsource.mediatomsource.AdConfigCache
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.GameSdkCallback
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import wendu.dsbridgex5.DWebView

@Config(shadows = [ShadowMMKV::class])
@RunWith(RobolectricTestRunner::class)
class OutsideGameBridgeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppManager.getInstance().onPrivacyAgreed()
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(app) }
        GameBusinessSdk.preInit(app)
        GameBusinessSdk.initialize(app, GameSdkCallback())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePagesFreeVideoCallReachesTheRedPacketGamesBridge() {
        // the single-process container loads a red-packet game: loading it creates the game's bridge
        Robolectric.buildActivity(Activity::class.java).setup()
        GameContainerController.getInstance().openNormalGame("20003", "")
        val controller = Robolectric.buildActivity(GameBusinessActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val fragment = controller.get().getGameFragment()!!
        val config = MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", isPreload = true, isShowAd = true, lastAdTime = 60_000)
        GameContainerBridgeInterfaceProxy.loadGameOf(fragment.getBridgeInterfaceProxy(), MediaAdSource("20003", ""), config)
        assertTrue(fragment.getBridgeInterfaceProxy().outsideBridge is RedPacketOutsideBridge)

        // what the page's `_dsbridge.call('canFreeVideoAd', {data: {}, _dscbstub: 'cb'})` reaches; the answer goes back to cb
        val webView = ((fragment.requireView() as ViewGroup).getChildAt(0) as DWebView).view as WebView
        val page = shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME)
        val call = page.javaClass.getMethod("call", String::class.java, String::class.java)
        fun askFreeVideo(): Boolean {
            call.invoke(page, "canFreeVideoAd", JSONObject().put("data", JSONObject()).put("_dscbstub", "cb").toString())
            shadowOf(Looper.getMainLooper()).idle()
            val answer = shadowOf(webView).lastEvaluatedJavascript.substringAfter("cb(").substringBefore(".data);")
            return JSONObject(JSONObject(answer).getString("data")).getBoolean("")
        }
        // long after the game was last active and with no props in this container: the page must watch the video
        assertFalse(askFreeVideo())
        val toasts = ShadowToast.shownToastCount()

        // within the configured time since the container resumed the game the video is free, with the ad-free hint
        controller.pause().resume()
        assertTrue(askFreeVideo())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun aVideoThePageAsksToDisplayLoadsThenPlaysAndReportsTheClose() {
        startAdStackWithRewardPosition(Robolectric.buildActivity(Activity::class.java).setup().get())
        GameContainerController.getInstance().openNormalGame("20001", "")
        val fragment = Robolectric.buildActivity(GameBusinessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().getGameFragment()!!
        // a plain game whose ad position "cp1" is the app's position 9101
        val config = MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", adList = listOf(MediaAdSource.PositionPair("cp1", "9101")))
        GameContainerBridgeInterfaceProxy.loadGameOf(fragment.getBridgeInterfaceProxy(), MediaAdSource("20001", ""), config)
        shadowOf(Looper.getMainLooper()).idle()

        // the result codes go back under a hidden key (""): 1 loaded, 4 shown, 6 closed
        val results = mutableListOf<String>()
        fragment.getBridgeInterfaceProxy().displayVideoAd(JSONObject().put("", "cp1"), object : EventListener {
            override fun callback(jsonObject: JSONObject) { results += jsonObject.toString() }
        })
        idleUntil { results.lastOrNull() == """{"":6}""" }
        assertEquals(listOf("""{"":1}""", """{"":4}""", """{"":6}"""), results)
    }

    @Test
    fun aSecondAdViewLoadForAShownSlotReportsOnlyToItsOwnCaller() {
        startAdStackWithRewardPosition(Robolectric.buildActivity(Activity::class.java).setup().get())
        AdConfigCache.putMemoryPositionConfig("9102", PositionConfigBean().apply { adPosId = "9102"; stgId = "stg-9102"; adPositionType = 1
            adConfig = listOf(PositionConfigBean.AdConfigItem().also { it.sourceType = "KuaiShou"; it.adId = "7002"; it.priority = 1 }) })
        GameContainerController.getInstance().openNormalGame("20001", "")
        val activity = Robolectric.buildActivity(GameBusinessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = activity.getGameFragment()!!
        // a plain game whose ad view slot "cp2" is the app's feed position 9102
        val config = MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", adList = listOf(MediaAdSource.PositionPair("cp2", "9102")))
        GameContainerBridgeInterfaceProxy.loadGameOf(fragment.getBridgeInterfaceProxy(), MediaAdSource("20001", ""), config)
        shadowOf(Looper.getMainLooper()).idle()

        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        fun into(results: MutableList<String>) = object : EventListener {
            override fun callback(jsonObject: JSONObject) { results += jsonObject.toString() }
        }
        val bridge = fragment.getBridgeInterfaceProxy().outsideBridge!!
        bridge.displayBannerAd(activity, container, JSONObject().put("", "cp2"), into(first))
        idleUntil { first.size >= 2 }
        val firstResults = first.toList()

        // the slot's ad is still shown, so its worker is loaded again for the second caller
        bridge.displayBannerAd(activity, container, JSONObject().put("", "cp2"), into(second))
        idleUntil { second.size >= 2 }
        assertTrue(second.isNotEmpty())
        assertEquals(firstResults, first)
    }
}
