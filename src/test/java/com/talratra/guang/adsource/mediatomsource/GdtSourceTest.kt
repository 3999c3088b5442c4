package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import com.daltatix.yhyyb.MainApplication
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.managers.GDTAdSdk
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 广点通广告源：由 Initializer 注册，经 AdWorker 的分层加载走到 GdtLoaderProvider / GdtLoaders 的加载器 */
@RunWith(RobolectricTestRunner::class)
class GdtSourceTest {

    private lateinit var activity: Activity
    private val events = mutableListOf<String>()

    private val listener = object : AdCallback {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(msg: String?) { events += "failed" }
        override fun onAdShowed() { events += "showed" }
        override fun onAdShowFailed(error: AdError?) { events += "showFailed" }
        override fun onAdClicked() { events += "clicked" }
        override fun onAdClosed() { events += "closed" }
        override fun onRewardFinish() { events += "reward" }
    }

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppManager.getInstance().onPrivacyAgreed()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
        AdConfigCache.cacheAppSourceConfig("""[{"platform":"GDT","appId":"1110"},{"platform":"KuaiShou","appId":"90010"}]""")
        AdSourceRegistry.getInstance().refresh()
    }

    @After
    fun tearDown() {
        GDTAdSdk.failNextLoads(0)
    }

    private fun position(id: String, type: Int, vararg items: Triple<String, String, Int>) {
        val config = PositionConfigBean()
        config.adPosId = id
        config.stgId = "stg-$id"
        config.adPositionType = type
        config.adConfig = items.map { (source, adId, priority) ->
            PositionConfigBean.AdConfigItem().also { it.sourceType = source; it.adId = adId; it.priority = priority }
        }
        AdConfigCache.putMemoryPositionConfig(id, config)
    }

    private fun load(id: String): AdWorker {
        val worker = AdWorker(activity, AdPositionParams(id), null, listener)
        worker.load()
        val deadline = System.currentTimeMillis() + 10_000
        while ("loaded" !in events && "failed" !in events && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return worker
    }

    @Test
    fun aGdtSplashLoadsThroughAdWorkerAndShowsInTheActivity() {
        position("9101", 3, Triple("GDT", "8001", 1))
        val worker = load("9101")
        assertEquals("GDT", worker.succeedLoader.sourceName)

        worker.show(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("loaded", "showed", "closed"), events)
        // 开屏结束后占位视图已移除
        assertEquals(0, activity.findViewById<ViewGroup>(android.R.id.content)!!.childCount)
    }

    @Test
    fun aFailedGdtLayerFallsToTheNextAndItsTemplateAdTakesClicks() {
        position("9102", 6, Triple("GDT", "8001", 1), Triple("GDT", "8002", 2))
        GDTAdSdk.failNextLoads(1)
        val worker = load("9102")
        assertEquals("8002", worker.succeedLoader.positionId)

        worker.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val adView = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<NativeExpressADView>().single()
        adView.performClick()

        assertEquals(listOf("loaded", "showed", "clicked"), events)
    }

    @Test
    fun aTypeGdtDoesNotServeIsSkippedForTheNextSource() {
        // 广点通没有激励视频（类型 4）的加载器：该代码位跳过，由下一层的快手填充
        position("9103", 4, Triple("GDT", "8001", 1), Triple("KuaiShou", "7001", 2))
        val worker = load("9103")
        assertEquals("KuaiShou", worker.succeedLoader.sourceName)
    }
}
