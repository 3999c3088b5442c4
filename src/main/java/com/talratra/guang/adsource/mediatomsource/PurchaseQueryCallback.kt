/*
 * Consumes a query reply as a JSONObject and, on success, saves four timed-reward fields to
 * AdRewardManager. It then wraps the reply, a numeric code and the message into a JSON string for
 * the wrapped ResultCallback<String>. When the save happens, it runs before the wrapped callback,
 * so listeners see the stored values already updated.
 */
package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 查询回调：同步奖励信息并返回查询结果。
 **/
class PurchaseQueryCallback(
    private val callback: ResultCallback<String>
) : ResultCallback<JSONObject> {

    /**
     * 函数解析：处理查询回调
     * [success] 是否成功
     * [data] 查询结果
     * [code] 错误码
     * [message] 说明文案
     * 返回值：无返回值
     **/
    override fun onResult(
        success: Boolean,
        data: JSONObject?,
        code: String?,
        message: String?
    ) {

        //同步定时奖励信息。
        if (success && data != null) {
            // Each field is read with opt* and a default, so a missing or non-convertible key
            // yields false, 0 or 0L instead of throwing; for example, an empty reply saves false,
            // 0, 0, 0.
            val isPurchase = data.optBoolean(
                StringHelper.decode("""QF5G"""),
                false
            )
            val lastTime = data.optLong(
                StringHelper.decode(
                    """WlJQQ2xQX1A="""
                ),
                0L
            )
            val timer = data.optLong(
                StringHelper.decode(
                    """RFJbVlFXdEddU3ZSY1FUVw=="""
                ),
                0L
            )
            val giftLevel = data.optInt(
                StringHelper.decode(
                    """QF5GY0FJVw=="""
                ),
                0
            )

            val rewardManager = AdRewardManager.getInstance()
            rewardManager.saveTimedRewardInfo(
                isPurchase, lastTime, timer, giftLevel
            )
        }

        // The data entry is included whenever data is non-null, even on failure, unlike the reward
        // save, which also needs success.
        val resultJson = JSONObject()
        if (data != null) {
            // 回传查询结果
            resultJson.put(
                StringHelper.decode("""UlZCVg=="""),
                data
            )
        }
        // The code in the JSON is an Int: "200" becomes 200, while null or non-numeric text
        // becomes -1; the third callback argument keeps the string form.
        resultJson.put(
            StringHelper.decode("""VVhSUg=="""),
            code?.toIntOrNull() ?: -1
        )
        resultJson.put(
            StringHelper.decode("""W0RR"""),
            message ?: ""
        )
        callback.onResult(
            success, resultJson.toString(),
            code ?: StringHelper.decode("""GwY="""),
            message ?: ""
        )
    }
}
