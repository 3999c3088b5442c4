package com.elravo.sdk.ruleengine

import com.elravo.sdk.business.cache.InsuranceAdCache
import com.elravo.sdk.business.engine.AdContext
import com.elravo.sdk.business.ruleengine.SplashSensUtils
import com.elravo.sdk.business.subscribe.utils.Md5Utils
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** 广告位配置里的 rule_engine 模型经 RuleParser 解析，由 ad_get_value_estimate 按 sadv_adk_query 的统计求值 */
@RunWith(RobolectricTestRunner::class)
class RuleEngineTest {
    init { AdContext.getInstance().setAppContext(RuntimeEnvironment.getApplication()) }

    private fun slot(slot: String, ruleAndData: String, md5: String = Md5Utils.getMd5(ruleAndData)) {
        val model = JSONObject().put("scene", "ad_get_value_estimate")
            .put("rule_and_data", ruleAndData).put("rule_and_data_md5", md5)
        AdContext.getInstance().serverConfig.updateSlot(slot, JSONObject().put("rule_engine", JSONArray().put(model).toString()))
    }

    private val sentRule = """{"rule":["if",[">","${'$'}{insurance_send_count}","#{floor}"],8,2],"server_data":{"floor":0}}"""

    @Test
    fun aRuleMatchesOnTheSlotsInsuranceSendsAndMissesWithout() {
        slot("r1", sentRule)
        slot("r2", sentRule)
        RuleEngineService.getInstance().onInsuranceSend(listOf(InsuranceAdCache.SendPlan("r1", 18, "pid", 1, true, 1.0, true, "")))
        assertEquals(8.0, SplashSensUtils.getAdEstimatedPrice("r1")!!, 0.0)
        assertEquals(2.0, SplashSensUtils.getAdEstimatedPrice("r2")!!, 0.0)
    }

    @Test
    fun malformedRulesAndAWrongDigestGiveNoResult() {
        slot("empty", """{"rule":[]}""")
        slot("types", """{"rule":[">","${'$'}{slot_key}",1]}""")
        slot("digest", sentRule, "0")
        for (s in listOf("empty", "types", "digest", "unknown")) assertNull(s, SplashSensUtils.getAdEstimatedPrice(s))
    }
}
