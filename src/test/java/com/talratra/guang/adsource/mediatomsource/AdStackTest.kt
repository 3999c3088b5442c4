package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import com.daltatix.yhyyb.MainApplication
import com.kwad.sdk.api.KsAdSDK
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdStackTest {

    private lateinit var activity: Activity
    private val events = mutableListOf<String>()
    private var failure: String? = null

    private val listener = object : AdCallback {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(msg: String?) { events += "failed"; failure = msg }
        override fun onAdShowed() { events += "showed" }
        override fun onAdShowFailed(error: AdError?) { events += "showFailed" }
        override fun onAdClicked() { events += "clicked" }
        override fun onAdClosed() { events += "closed" }
        override fun onRewardFinish() { events += "reward" }
    }

    @Before
    fun setUp() {
        // 进程启动时 androidx.startup 的 provider 运行各广告源的 Initializer
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppManager.getInstance().onPrivacyAgreed()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
        // 全局配置下发的各平台 app id
        AdConfigCache.cacheAppSourceConfig("""[{"platform":"KuaiShou","appId":"90010"}]""")
        AdSourceRegistry.getInstance().refresh()
    }

    @After
    fun tearDown() {
        KsAdSDK.failNextLoads(0)
    }

    private fun rewardPosition(id: String, vararg adIds: Pair<String, Int>) {
        val config = PositionConfigBean()
        config.adPosId = id
        config.stgId = "stg-$id"
        config.adPositionType = 4
        config.adConfig = adIds.map { (adId, priority) ->
            PositionConfigBean.AdConfigItem().also { it.sourceType = "KuaiShou"; it.adId = adId; it.priority = priority }
        }
        AdConfigCache.putMemoryPositionConfig(id, config)
    }

    private fun loadAndWait(worker: AdWorker) {
        worker.load()
        val deadline = System.currentTimeMillis() + 10_000
        while ("loaded" !in events && "failed" !in events && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theInitializersRegisterTheirSources() {
        val aliases = AdSourceRegistry.getRegistered().map { it.alias }.toSet()
        assertEquals(setOf("baidu", "CSJ", "KuaiShou", "Sigmob", "Mediatom", "GDT", "FeiSuo", "HuiChuan"), aliases)
    }

    @Test
    fun aRewardVideoLoadsThroughAdWorkerPlaysAndCreditsTheRewardOnce() {
        rewardPosition("9001", "7001" to 1)
        val worker = AdWorker(activity, AdPositionParams("9001"), null, listener)
        loadAndWait(worker)
        assertEquals("KuaiShou", worker.succeedLoader.sourceName)

        worker.show(activity)
        worker.show(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, events.count { it == "reward" })
        assertEquals(listOf("loaded", "showed", "reward", "closed"), events.filter { it != "showFailed" })
        // 统计记录了这次展示
        assertEquals(FillInfo.STATE_FILLED, worker.fillInfo.state)
    }

    @Test
    fun aKuaishouRewardVideoNoLongerEnabledReportsTheShowFailure() {
        rewardPosition("9004", "7001" to 1)
        val worker = AdWorker(activity, AdPositionParams("9004"), null, listener)
        loadAndWait(worker)
        val loader = worker.succeedLoader as KuaiShouRewardVideoLoader
        loader.showAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        events.clear()

        // 已播放过的广告 SDK 不再可用：再展示时回调展示失败，调用方不会一直等
        loader.showAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showFailed"), events)
    }

    @Test
    fun aFailedSourceFallsToTheNextLayer() {
        rewardPosition("9002", "7001" to 1, "7002" to 2)
        KsAdSDK.failNextLoads(1)
        val worker = AdWorker(activity, AdPositionParams("9002"), null, listener)
        loadAndWait(worker)

        assertEquals(failure, listOf("loaded"), events)
        assertEquals("7002", worker.succeedLoader.positionId)
    }

    @Test
    fun whenEveryLayerFailsTheLoadFails() {
        rewardPosition("9003", "7001" to 1, "7002" to 2)
        KsAdSDK.failNextLoads(2)
        val worker = AdWorker(activity, AdPositionParams("9003"), null, listener)
        loadAndWait(worker)

        assertTrue(events.toString(), events == listOf("failed"))
    }
}
