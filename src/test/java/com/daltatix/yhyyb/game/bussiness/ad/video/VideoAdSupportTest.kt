package com.daltatix.yhyyb.game.bussiness.ad.video

import android.app.Activity
import android.os.Looper
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.ShadowMMKV
import com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.GameContainerBridgeInterfaceProxy
import com.daltatix.yhyyb.game.bussiness.idleUntil
import com.daltatix.yhyyb.game.bussiness.startAdStackWithRewardPosition
import com.talratra.guang.adsource.mediatomsource.AdCacheManager2
import com.talratra.guang.adsource.mediatomsource.AdInfo2
import com.talratra.guang.adsource.mediatomsource.AdResponse
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(shadows = [ShadowMMKV::class])
@RunWith(RobolectricTestRunner::class)
class VideoAdSupportTest {

    // 游戏容器请求激励视频：加载完成后以状态1回报给游戏（字段名为隐藏字符串，均为""）
    @Test
    fun aGameAdRequestLoadsThroughTheAdStackAndReportsLoaded() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        startAdStackWithRewardPosition(activity)
        val results = mutableListOf<String>()
        val support = object : VideoAdSupport(activity, AdCacheManager2()) {
            override fun formatEcpmText(adInfo: AdInfo2) = ""
            override fun onAdSourceBound(adInfo: AdInfo2) {}
            override fun onAdResult(adResponse: AdResponse?, price: Int, sourceName: String, sourceType: Int, rewardVerified: Boolean?) {}
        }
        support.loadAd(JSONObject().put("", "9101"), "g1", "game", object : EventListener {
            override fun callback(jsonObject: JSONObject) { results += jsonObject.toString() }
        })
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf("""{"":1}"""), results)
    }

    // 单进程容器中游戏页要的激励视频：加载（1）后展示（4），看完关闭时回报已得到奖励（关闭的最后一项为 true）
    @Test
    fun aRewardVideoTheGamePageAsksForInTheContainerShowsAndReportsRewardedOnClose() {
        val app = RuntimeEnvironment.getApplication()
        GameBusinessSdk.preInit(app)
        startAdStackWithRewardPosition(Robolectric.buildActivity(Activity::class.java).setup().get())
        GameContainerController.getInstance().openNormalGame("20003", "")
        val container = Robolectric.buildActivity(GameBusinessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val proxy = container.getGameFragment()!!.getBridgeInterfaceProxy()
        // the game's ad position "cp1" is the app's position 9101
        val config = MediaAdSource.SourceConfig(ratio = 0.5, url = "about:blank", adList = listOf(MediaAdSource.PositionPair("cp1", "9101")))
        GameContainerBridgeInterfaceProxy.loadGameOf(proxy, MediaAdSource("20003", ""), config)
        shadowOf(Looper.getMainLooper()).idle()

        val results = mutableListOf<String>()
        proxy.loadAd(JSONObject().put("", "cp1"), object : EventListener {
            override fun callback(jsonObject: JSONObject) { results += jsonObject.toString() }
        })
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf("""{"":1}"""), results)

        proxy.showAd(JSONObject().put("", "cp1"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("""{"":4}""", results[1])
        assertEquals("""{"":true}""", results.last())
    }
}
