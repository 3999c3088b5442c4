package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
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

/** 穿山甲信息流：经 CSJ 加载器工厂与 AdWorker 加载，自渲染素材上报曝光与点击；SDK 报错时加载失败 */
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
        AdConfigCache.cacheAppSourceConfig("""[{"platform":"CSJ","appId":"90030"}]""")
        AdSourceRegistry.getInstance().refresh()
    }

    private fun loadFeed(id: String): AdWorker {
        AdConfigCache.putMemoryPositionConfig(id, PositionConfigBean().also { c ->
            c.adPosId = id; c.stgId = "stg-$id"; c.adPositionType = 1
            c.adConfig = listOf(PositionConfigBean.AdConfigItem().also { it.sourceType = "CSJ"; it.adId = id; it.priority = 1 })
        })
        val worker = AdWorker(activity, AdPositionParams(id), null, object : AdCallback {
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
}
