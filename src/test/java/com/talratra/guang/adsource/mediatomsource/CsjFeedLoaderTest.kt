package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import com.fl.saas.api.mixNative.NativeAdView
import androidx.startup.InitializationProvider
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.daltatix.yhyyb.MainApplication
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 穿山甲、Mediatom 信息流：经各自加载器工厂与 AdWorker 加载，自渲染素材上报曝光与点击，模板广告在容器中展示；SDK 报错时加载失败 */
@RunWith(RobolectricTestRunner::class)
class CsjFeedLoaderTest {

    private val events = mutableListOf<String>()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppManager.getInstance().onPrivacyAgreed()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
        AdConfigCache.cacheAppSourceConfig("""[{"platform":"CSJ","appId":"90030"},{"platform":"Mediatom","appId":"90040"}]""")
        AdSourceRegistry.getInstance().refresh()
    }

    private fun loadFeed(id: String, platform: String = "CSJ", config: AdLoaderConfig? = null): AdWorker {
        AdConfigCache.putMemoryPositionConfig(id, PositionConfigBean().also { c ->
            c.adPosId = id; c.stgId = "stg-$id"; c.adPositionType = 1
            c.adConfig = listOf(PositionConfigBean.AdConfigItem().also { it.sourceType = platform; it.adId = id; it.priority = 1 })
        })
        val worker = AdWorker(activity, AdPositionParams(id), config, object : AdCallback {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailed(msg: String?) { events += "failed" }
            override fun onAdShowed() { events += "showed" }
            override fun onAdShowFailed(error: AdError?) { events += "showFailed" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdClosed() { events += "closed" }
        })
        worker.load()
        val end = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return worker
    }

    @Test
    fun aFeedAdLoadsItsMaterialsAndRegisteredViewsReportImpressionAndClick() {
        val worker = loadFeed("9601")
        val ad = (worker.succeedLoader as CsjFeedLoader).nativeAdData
        assertEquals("Ad", ad.title)

        val button = Button(activity)
        ad.onRegisterViews(FrameLayout(activity), listOf(button))
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "showed", "clicked"), events)
    }

    @Test
    fun anSdkErrorFailsTheLoad() {
        TTAdSdk.getAdManager().failNextLoads(1)
        loadFeed("9602")
        assertEquals(listOf("failed"), events)
    }

    @Test
    fun aMediatomFeedAdLoadsThroughItsGeneratorAndIsShownInTheContainer() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val worker = loadFeed("9701", "Mediatom", AdLoaderConfig().also { it.adContainer = container })
        worker.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        (container.getChildAt(0) as NativeAdView).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "showed", "clicked"), events)
    }
}
