package com.daltatix.yhyyb

import android.app.Activity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.idleUntil
import com.daltatix.yhyyb.game.bussiness.startAdStackWithRewardPosition
import com.talratra.guang.adsource.mediatomsource.SdkListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSdkBridgeTest {

    // 游戏业务 SDK 向宿主要的激励视频：在应用的广告位上播放，关闭时按 callbackId 回报已得到奖励
    @Test
    fun aRewardVideoTheGameSdkAsksTheHostForPlaysOnTheAppsAdStackAndReportsTheReward() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        startAdStackWithRewardPosition(activity)

        val bridge = GameBusinessSdk.currentAdBridge()!!
        val results = mutableListOf<String>()
        bridge.setListener(object : SdkListener {
            override fun onResult(callbackId: String, success: Boolean, data: String) { results += "$callbackId:$success" }
        })
        bridge.showRewardAd(activity, "9101", "cb1", true, "", "")
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf("cb1:true"), results)
    }
}
