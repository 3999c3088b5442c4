/*
 * Consumes a report reply as a JSONObject and, on success, passes one long field to
 * AdRewardManager.updateTimedReward. It then forwards a JSON string with data, a numeric code and
 * the message to the wrapped ResultCallback<String>, in the same shape PurchaseQueryCallback
 * produces.
 */
package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 上报回调：同步奖励时间并返回上报结果。
 **/
class ReportCallback(
    private val callback: ResultCallback<String>
) : ResultCallback<JSONObject> {

    /**
     * 函数解析：处理上报回调
     * [success] 是否成功
     * [data] 上报结果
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
        if (success && data != null) {
            // A missing key gives 0L, so updateTimedReward is still called, with 0.
            val existTime = data.optLong(
                StringHelper.decode(
                    """V1NwRV1cZlxVUw=="""
                ),
                0L
            )
            val rewardManager = AdRewardManager.getInstance()
            rewardManager.updateTimedReward(existTime)
        }

        val resultJson = JSONObject()
        if (data != null) {
            resultJson.put(
                StringHelper.decode("""UlZCVg=="""),
                data
            )
        }
        // A null or non-numeric code becomes -1 in the JSON; for example, "abc" gives -1, while
        // the callback's own code argument falls back to the decoded default instead.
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
