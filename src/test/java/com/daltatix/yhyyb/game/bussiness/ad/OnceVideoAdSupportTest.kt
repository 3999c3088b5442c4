package com.daltatix.yhyyb.game.bussiness.ad

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import com.daltatix.yhyyb.MainApplication
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adsource.mediatomsource.AdConfigCache
import com.talratra.guang.adsource.mediatomsource.AdInfo2
import com.talratra.guang.adsource.mediatomsource.AdResponse
import com.talratra.guang.adsource.mediatomsource.AdSourceRegistry
import com.talratra.guang.adsource.mediatomsource.AppManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnceVideoAdSupportTest {

    private lateinit var activity: Activity
    private val events = mutableListOf<String>()

    // 游戏容器的激励视频：加载完成即播放，奖励与关闭回报给游戏
    private inner class GameRewardAd : OnceVideoAdSupport() {
        override fun onAdReady() { events += "ready" }
        override fun onAdLoadFailed(error: String?) { events += "failed" }
        override fun onAdDisplayed(adInfo: AdInfo2) { events += "displayed" }
        override fun onRewardGranted(adResponse: AdResponse?, isVerify: Boolean) { events += "reward:$isVerify" }
        override fun onAdClosed(adResponse: AdResponse?, isVerify: Boolean) { events += "closed:$isVerify:${adResponse?.posId}" }
    }

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppManager.getInstance().onPrivacyAgreed()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
        AdConfigCache.cacheAppSourceConfig("""[{"platform":"KuaiShou","appId":"90010"}]""")
        AdSourceRegistry.getInstance().refresh()
        val config = PositionConfigBean()
        config.adPosId = "9101"
        config.stgId = "stg-9101"
        config.adPositionType = 4
        config.adConfig = listOf(PositionConfigBean.AdConfigItem().also { it.sourceType = "KuaiShou"; it.adId = "7001"; it.priority = 1 })
        AdConfigCache.putMemoryPositionConfig("9101", config)
    }

    @Test
    fun aRewardVideoLoadsThroughTheAdStackPlaysAndReportsTheRewardOnceThenTheClose() {
        val support = GameRewardAd()
        support.loadAdView(activity, "9101", "12", "game")
        val deadline = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("ready"), events)

        support.showAd(activity, "9101")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("ready", "displayed", "reward:true", "closed:true:9101"), events)
    }
}
