package com.talratra.guang.adsource.huichuansource

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import androidx.startup.InitializationProvider
import com.daltatix.yhyyb.MainApplication
import com.elravo.api.NativeAdView
import com.elravo.api.NoahAd
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adsource.mediatomsource.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 汇川广告源：Initializer 登记、加载器工厂按广告类型建加载器、经 AdWorker 加载展示、同层比价回传 */
@RunWith(RobolectricTestRunner::class)
class HuiChuanLoadersTest {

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
        AdConfigCache.cacheAppSourceConfig("""[{"platform":"HuiChuan","appId":"hc-1"}]""")
        AdSourceRegistry.getInstance().refresh()
    }

    @After
    fun tearDown() {
        NoahAd.failNextLoads(0)
    }

    private fun item(adId: String, adType: Int, priority: Int = 1, ecpm: Double = 0.0) =
        PositionConfigBean.AdConfigItem().also {
            it.sourceType = "HuiChuan"; it.adId = adId; it.adType = adType; it.priority = priority; it.ecpm = ecpm
        }

    private fun position(id: String, type: Int, vararg items: PositionConfigBean.AdConfigItem) =
        AdConfigCache.putMemoryPositionConfig(id, PositionConfigBean().also {
            it.adPosId = id; it.stgId = "stg-$id"; it.adPositionType = type; it.adConfig = items.toList()
        })

    private fun create(it: PositionConfigBean.AdConfigItem) = AdSourceRegistry.getGenerator("HuiChuan")
        .createLoader(activity, AdSourceRegistry.getSource("HuiChuan"), it, listener, AdLoadOptions(), "k")

    private fun loadAndWait(worker: AdWorker) {
        worker.load()
        val end = System.currentTimeMillis() + 10_000
        while ("loaded" !in events && "failed" !in events && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theInitializerRegistersTheSourceWhoseGeneratorBuildsALoaderPerAdType() {
        assertEquals(HuiChuanSource::class.java, AdSourceRegistry.find("huichuan").firstClass)
        val made = listOf(1, 2, 3, 4, 5, 11, 12, 6).map { create(item("p$it", it))?.javaClass?.simpleName }
        assertEquals(listOf("HuiChuanNativeLoader", "HuiChuanInterLoader", "NoahSplashLoader", "HuiChuanRewardLoader",
            "HuiChuanFullVideoLoader", "HuiChuanNativeLoader2", "HuiChuanDrawLoader", null), made)
        assertNull(HuiChuanAdLoaderGenerator().createLoader(activity, null, item("p1", 1), listener, AdLoadOptions(), "k"))
    }

    @Test
    fun aRewardVideoLoadsThroughAdWorkerPlaysAndCreditsTheRewardOnce() {
        position("8101", 4, item("h1", 4))
        val worker = AdWorker(activity, AdPositionParams("8101"), null, listener)
        loadAndWait(worker)
        assertTrue(worker.succeedLoader is HuiChuanRewardLoader)

        worker.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "showed", "reward", "closed"), events)
    }

    @Test
    fun aFailedSplashFallsToTheNextLayerWhichShowsInTheContainerAndClosesOnce() {
        position("8102", 3, item("s1", 3, priority = 1), item("s2", 3, priority = 2))
        NoahAd.failNextLoads(1)
        val container = FrameLayout(activity)
        val params = AdLoadOptions().also { it.setAdContainer(container) }
        val worker = AdWorker(activity, AdPositionParams("8102"), params, listener)
        loadAndWait(worker)
        assertEquals("s2", worker.succeedLoader.positionId)

        worker.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, container.childCount)
        assertEquals(listOf("loaded", "showed", "closed"), events)
    }

    @Test
    fun inOneLayerTheHigherPriceWinsAndBothResultsAreSentBackToTheSdk() {
        val low = create(item("low", 1, ecpm = 3.0)) as BiddingAdLoader
        val high = create(item("high", 1, ecpm = 5.0)) as BiddingAdLoader
        val group = AdLoaderGroup(GroupParams().also { it.setListener(listener) }, listOf(low, high))
        group.load()

        assertEquals(high, group.succeedLoader)
        assertEquals(true, high.noahAd.lastNotificationWin)
        assertEquals(500, high.noahAd.lastNotificationPrice)
        assertEquals(false, low.noahAd.lastNotificationWin)
        assertEquals(500, low.noahAd.lastNotificationPrice)
    }

    @Test
    fun aSelfRenderedNativeGivesItsMaterialsAndReportsImpressionAndClickOnlyInsideANativeAdView() {
        val loader = create(item("n1", 11)) as HuiChuanNativeLoader2
        loader.load { _, _, _ -> }
        val ad = loader.nativeAdData
        assertEquals("Ad", ad.title)

        // 容器外没有 NativeAdView：注册失败（展示失败），不报曝光
        val button = Button(activity)
        ad.onRegisterViews(FrameLayout(activity), listOf(button))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showFailed"), events)

        val container = FrameLayout(activity)
        NativeAdView(activity).addView(container)
        ad.onRegisterViews(container, listOf(button))
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showFailed", "showed", "clicked"), events)
    }
}
