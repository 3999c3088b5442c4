package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.startup.InitializationProvider
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.daltatix.yhyyb.MainApplication
import com.fl.saas.ydsdk.manager.YdConfig
import com.kwad.sdk.api.KsAdSDK
import com.sigmob.windad.WindAds
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** 各广告源的加载器工厂按广告类型创建的加载器：经 AdWorker 分层加载、展示，事件按序回到 App 的回调 */
@RunWith(RobolectricTestRunner::class)
class SdkLoadersTest {

    private lateinit var activity: Activity
    private var nextId = 9500

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppManager.getInstance().onPrivacyAgreed()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
        AdConfigCache.cacheAppSourceConfig(
            """[{"platform":"KuaiShou","appId":"90010"},{"platform":"Sigmob","appId":"90020"},
               {"platform":"CSJ","appId":"90030"},{"platform":"Mediatom","appId":"90040"}]"""
        )
        AdSourceRegistry.getInstance().refresh()
    }

    /** 一个只含 source 代码位的广告位，经 AdWorker 加载到有结果 */
    private fun load(source: String, type: Int, events: MutableList<String>): AdWorker {
        val id = (nextId++).toString()
        AdConfigCache.putMemoryPositionConfig(id, PositionConfigBean().also { c ->
            c.adPosId = id
            c.stgId = "stg-$id"
            c.adPositionType = type
            c.adConfig = listOf(PositionConfigBean.AdConfigItem().also { it.sourceType = source; it.adId = id; it.priority = 1 })
        })
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val params = AdLoaderConfig().also { it.adContainer = container }
        val worker = AdWorker(activity, AdPositionParams(id), params, object : AdCallback {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailed(msg: String?) { events += "failed" }
            override fun onAdShowed() { events += "showed" }
            override fun onAdShowFailed(error: AdError?) { events += "showFailed" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdClosed() { events += "closed" }
            override fun onRewardFinish() { events += "reward" }
        })
        worker.load()
        val deadline = System.currentTimeMillis() + 10_000
        while ("loaded" !in events && "failed" !in events && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return worker
    }

    /** 加载，成功则展示（afterShow 操作广告页）并等到展示结束 */
    private fun run(source: String, type: Int, afterShow: (ViewGroup) -> Unit = {}): List<String> {
        val events = mutableListOf<String>()
        val worker = load(source, type, events)
        if ("loaded" in events) {
            worker.show(activity)
            shadowOf(Looper.getMainLooper()).idle()
            afterShow(activity.findViewById<ViewGroup>(android.R.id.content)!!)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        }
        return events
    }

    private fun assertRuns(source: String, expected: Map<Int, List<String>>, failNext: () -> Unit) {
        expected.forEach { (type, events) -> assertEquals("$source type $type", events, run(source, type)) }
        expected.keys.forEach { type ->
            failNext()
            assertEquals("$source type $type, failed load", listOf("failed"), run(source, type))
        }
    }

    @Test
    fun kuaiShouGeneratorLoadersLoadShowAndCloseAndReportFailedLoads() {
        // 信息流与 Draw 视频放进广告容器即展示；插屏、全屏视频是 SDK 的页面，关闭时回调
        assertRuns("KuaiShou", mapOf(
            1 to listOf("loaded", "showed"),
            2 to listOf("loaded", "showed", "closed"),
            5 to listOf("loaded", "showed", "closed"),
            12 to listOf("loaded", "showed"),
        )) { KsAdSDK.failNextLoads(1) }
    }

    @Test
    fun sigmobGeneratorLoadersLoadShowRewardAndCloseAndReportFailedLoads() {
        assertRuns("Sigmob", mapOf(
            2 to listOf("loaded", "showed", "closed"),
            3 to listOf("loaded", "showed", "closed"),
            4 to listOf("loaded", "showed", "reward", "closed"),
        )) { WindAds.failNextLoads(1) }
    }

    @Test
    fun csjAndMediatomGeneratorLoadersLoadShowRewardAndCloseAndReportFailedLoads() {
        assertRuns("CSJ", mapOf(4 to listOf("loaded", "showed", "reward", "closed"))) {
            TTAdSdk.getAdManager().failNextLoads(1)
        }
        assertEquals(listOf("loaded", "showed", "reward", "closed"), run("Mediatom", 4))
        assertEquals(listOf("loaded", "showed", "closed"), run("Mediatom", 3))
        // 插屏在点击后关闭
        val clickAd: (ViewGroup) -> Unit = { it.getChildAt(it.childCount - 1).performClick() }
        assertEquals(listOf("loaded", "showed", "clicked", "closed"), run("Mediatom", 2, clickAd))
        // 广告源已初始化后 SDK 不再可用：请求失败，加载器报加载失败
        YdConfig.getInstance().init(activity, null, "", null, false)
        listOf(2, 3, 4).forEach { assertEquals("Mediatom type $it", listOf("failed"), run("Mediatom", it)) }
    }

    @Test
    fun theCacheCleanerPutsALoaderIntoThePoolItsCacheTypeNames() {
        val worker = load("KuaiShou", 4, mutableListOf())
        val loader = worker.succeedLoader
        fun cleansInto(pool: AdLoaderPoolBase, key: String) {
            loader.removeFromCache()
            val info = StatisticsInfo()
            CacheCleanerFactory.createCleaner(loader, worker, "test").clean(info, loader)
            assertTrue(pool.getCacheSet(key, false)!!.any { it.loader === loader })
            // 上报的缓存信息是放入后该池子的内容
            assertTrue(info.cacheInfo, info.cacheInfo.contains(loader.positionId))
        }
        cleansInto(AdCachePool.getNormalPool(), worker.normalPoolKey)
        loader.markHighEcpmCache()
        cleansInto(AdCachePool.getHighEcpmPool(), worker.highEcpmPoolKey)
        loader.markSharedCache()
        cleansInto(AdCachePool.getSharedPool(), worker.sharedPoolKey)
        loader.markFillPoolCache()
        cleansInto(AdCachePool.getBottomPool(), worker.bottomPoolKey)
    }
}
