/*
 * Adapts a typed purchase result into a JSON string callback. It receives the order outcome from
 * PurchaseBridge.purchase and builds one JSONObject holding the code, the message and, on success,
 * the serialized order. It then forwards that text to the wrapped ResultCallback<String> with the
 * same success flag.
 */
package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.utils.KotlinxSerializationUtils
import org.json.JSONObject

/**
 * 购买回调包装：统一回传 JSON 结构。
 **/
class BuyCallback(
    private val callback: ResultCallback<String>
) : ResultCallback<PurchaseBridge.OrderIdRequest> {

    /**
     * 函数解析：处理购买回调
     * [success] 是否成功
     * [data] 订单结果
     * [code] 错误码
     * [message] 说明文案
     * 返回值：无返回值
     **/
    override fun onResult(
        success: Boolean,
        data: PurchaseBridge.OrderIdRequest?,
        code: String?,
        message: String?
    ) {
        // If building the JSON throws, the exception is only printed and the wrapped callback
        // receives nothing.
        try {
            val resultJson = JSONObject()
            // 统一输出结构
            resultJson.put(
                StringHelper.decode("""VVhSUg=="""),
                code ?: StringHelper.decode("""GwY=""")
            )
            resultJson.put(
                StringHelper.decode("""W0RR"""),
                message ?: ""
            )
            // The order entry is added only when success is true and data is non-null; a success
            // with null data still forwards true, but without that entry.
            if (success && data != null) {
                val json = KotlinxSerializationUtils.json
                // The order is serialized with the shared Json instance and re-parsed into a
                // JSONObject, so it nests as an object rather than as a quoted string.
                val dataJson =
                    json.encodeToString(
                        PurchaseBridge.OrderIdRequest.serializer(),
                        data
                    )
                resultJson.put(
                    StringHelper.decode("""UlZCVg=="""),
                    JSONObject(dataJson)
                )
            }
            // Null code and message get the same fallbacks here as inside the JSON, so the string
            // body and the separate arguments agree.
            callback.onResult(
                success, resultJson.toString(),
                code ?: StringHelper.decode("""GwY="""),
                message ?: ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
