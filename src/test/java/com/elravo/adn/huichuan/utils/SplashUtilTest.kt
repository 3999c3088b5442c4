package com.elravo.adn.huichuan.utils

import com.elravo.api.RequestInfo
import com.elravo.sdk.business.config.server.AdnConfig
import com.elravo.sdk.business.engine.AdContext
import com.elravo.sdk.business.engine.AdRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 汇川开屏请求的广告位参数：摇一摇阈值按 adn 取键、App 参数优先、摇一摇开关 */
@RunWith(RobolectricTestRunner::class)
class SplashUtilTest {

    private fun slotConfig(json: String) = AdContext.getInstance().config.updateSlot("slot", JSONObject(json))

    private fun splash(adnId: Int, vararg params: Pair<String, String>, info: RequestInfo.() -> Unit = {}) =
        SplashUtil.createSplashAdnConfig(
            AdRequest("slot", RequestInfo().apply { appParams = mutableMapOf(*params); info() }, "s"),
            AdnConfig("slot", adnId, "hc", "p$adnId"))

    @Test
    fun theShakeThresholdKeyFollowsTheAdnAndOnlyAWellFormedAppValueOverridesTheSlot() {
        slotConfig("""{"hc_rtb_shake_accelertion":"1,1,1,1","hc_brand_shake_accelertion":"2,2,2,2"}""")

        val rtb = splash(1, "hc_rtb_shake_accelertion" to "5,5", "hc_shake_ad_source" to "[]")
        assertEquals("1,1,1,1", rtb.dialogText)
        assertEquals("[]", rtb.thresholdSource)
        assertEquals("3,3,3,3", splash(1, "hc_rtb_shake_accelertion" to "3,3,3,3").dialogText)

        // 13/14/15 用品牌键；上报来源只给 adn 1
        val brand = splash(14, "hc_shake_ad_source" to "[]")
        assertEquals("2,2,2,2", brand.dialogText)
        assertNull(brand.thresholdSource)
        assertNull(splash(5).dialogText)
    }

    @Test
    fun shakeNeedsTheSlotSwitchAndSensorJumpOutAndAppParamsReplaceTheGestureControls() {
        slotConfig("""{"hc_shake_turn_control":"9;9;9"}""")
        val noParams = splash(1) { appParams = null; enableJumpOutBySensor = true }
        assertEquals("9;9;9", noParams.turnControlDefault)
        assertEquals("1;35;1", noParams.twistControlDefault)
        assertTrue(noParams.shakeEnabled)

        // 有 App 参数时三个手势控制整体取 App 的（缺的为 null）
        val withParams = splash(1, "hc_shake_turn_control" to "2;20;2") { enableJumpOutBySensor = true }
        assertEquals("2;20;2", withParams.turnControlDefault)
        assertNull(withParams.fallControlDefault)

        assertFalse(splash(1) { appParams = null }.shakeEnabled)
        assertFalse(splash(1) { enableJumpOutBySensor = true; forbidSplashShakeStyle = true }.shakeEnabled)
        slotConfig("""{"splash_shake_control":0}""")
        assertFalse(splash(1) { enableJumpOutBySensor = true }.shakeEnabled)
    }
}
