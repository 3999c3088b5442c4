package com.daltatix.yhyyb.game.bussiness.ad.video

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import com.daltatix.yhyyb.MainApplication
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adsource.mediatomsource.AdCacheManager2
import com.talratra.guang.adsource.mediatomsource.AdConfigCache
import com.talratra.guang.adsource.mediatomsource.AdInfo2
import com.talratra.guang.adsource.mediatomsource.AdResponse
import com.talratra.guang.adsource.mediatomsource.AdSourceRegistry
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.EventListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoAdSupportTest {

    // 游戏容器请求激励视频：加载完成后以状态1回报给游戏（字段名为隐藏字符串，均为""）
    @Test
    fun aGameAdRequestLoadsThroughTheAdStackAndReportsLoaded() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppManager.getInstance().onPrivacyAgreed()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
        AdConfigCache.cacheAppSourceConfig("""[{"platform":"KuaiShou","appId":"90010"}]""")
        AdSourceRegistry.getInstance().refresh()
        AdConfigCache.putMemoryPositionConfig("9101", PositionConfigBean().apply { adPosId = "9101"; stgId = "stg-9101"; adPositionType = 4
            adConfig = listOf(PositionConfigBean.AdConfigItem().also { it.sourceType = "KuaiShou"; it.adId = "7001"; it.priority = 1 }) })
        val results = mutableListOf<String>()
        val support = object : VideoAdSupport(activity, AdCacheManager2()) {
            override fun formatEcpmText(adInfo: AdInfo2) = ""
            override fun onAdSourceBound(adInfo: AdInfo2) {}
            override fun onAdResult(adResponse: AdResponse?, price: Int, sourceName: String, sourceType: Int, rewardVerified: Boolean?) {}
        }
        support.loadAd(JSONObject().put("", "9101"), "g1", "game", object : EventListener {
            override fun callback(jsonObject: JSONObject) { results += jsonObject.toString() }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("""{"":1}"""), results)
    }
}
