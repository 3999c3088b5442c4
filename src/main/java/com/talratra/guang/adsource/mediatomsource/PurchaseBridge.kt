/*
 * Bridges purchase and query requests to the in-app purchase service and to AdQueryService.
 * purchaseFromJson parses a JSON BuyRequest, wraps the string callback in BuyCallback and calls
 * purchase. purchase needs a top activity and an inner-buy service before it calls startPurchase,
 * and the success and failure lambdas are mapped to OrderIdRequest results. queryOrderInfo and
 * reportDuration pass their string callbacks through PurchaseQueryCallback and ReportCallback,
 * which turn JSONObject replies into strings.
 */
package com.talratra.guang.adsource.mediatomsource

import com.blankj.utilcode.util.ActivityUtils
import com.daltatix.yhyyb.utils.KotlinxSerializationUtils
import com.talratra.guang.base.services.function.FunctionInnerBuy
import kotlinx.serialization.Serializable
import org.json.JSONObject

object PurchaseBridge {

    /**
     * ORDER ID
     **/
    
    @Serializable
    data class OrderIdRequest(
        val orderId: String
    ) {
        inline val orderIdText get() = orderId
    }

    /**
     * BUY COMMODITY
     **/
    
    @Serializable
    data class BuyRequest(
        val payMode: Int = 0,
        val commodityID: String = "",
        val commodityNum: Int = 0,
        val extra: String = "",
    ) {

        /**
         * These are read-only aliases for the constructor fields; payModeCode is passed to
         * startPurchase separately, not through toInnerBuyRequest.
         */
        val commodityIdText get() = commodityID
        val commodityCount get() = commodityNum
        val extraInfo get() = extra
        val payModeCode get() = payMode

        /**
         * 函数解析：
         * 转换为内部购买请求
         * 返回值：内部购买请求对象 FunctionInnerBuy.PurchaseParams
         **/
        fun toInnerBuyRequest(): FunctionInnerBuy.PurchaseParams {
            // Only the commodity id and count are set unconditionally; payMode is not copied into
            // these params.
            val request = FunctionInnerBuy.PurchaseParams()
            request.setCommodityId(commodityID)
            request.setCommodityNum(commodityNum)
            // An empty extra, which is the default, leaves extra unset on the params instead of
            // setting it to an empty string.
            if (extra.isNotEmpty()) {
                request.setExtra(extra)
            }
            return request
        }
    }

    /**
     * 函数解析：
     * 处理购买请求
     * [request] 购买参数
     * [callback] 结果回调
     * 返回值：无返回值
     **/
    fun purchase(
        request: BuyRequest,
        callback: ResultCallback<OrderIdRequest>
    ) {
        // With no top activity, the callback gets a failure with null data and the fallback code,
        // and the service is never looked up.
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity == null) {
            callback.onResult(
                false, null,
                StringHelper.decode("""GwY="""),
                StringHelper.decode("""0Kuc0Kec26Gh3piZ""")
            )
            return
        }

        // 获取内购服务对象
        val pingService = AdSdk.getInnerBuy()
        // A missing inner-buy service reports the same code and message as a missing activity, so
        // callers cannot tell the two cases apart by those values.
        if (pingService == null) {
            callback.onResult(
                false, null,
                StringHelper.decode("""GwY="""),
                StringHelper.decode("""0Kuc0Kec26Gh3piZ""")
            )
            return
        }

        // 调用购买方法
        pingService.startPurchase(
            currentActivity,
            request.payModeCode,
            request.toInnerBuyRequest(),
            { onReslt ->
                handleBuySuccess(callback, onReslt)
            },
            { onError ->
                handleBuyFailure(callback, onError)
            }
        )
    }

    /** 将 JSON 购买请求转为对象并发起购买 */
    fun purchaseFromJson(
        buyRequestJson: String,
        resultCallback: ResultCallback<String>
    ) {
        // Malformed JSON or a type mismatch makes decodeFromString throw; the catch reports a
        // failure and returns, so purchase is never reached. Fields absent from the JSON take
        // BuyRequest's defaults; for example, {} gives payMode 0, an empty id and a count of 0.
        val request = try {
            val jsonParser = KotlinxSerializationUtils.json
            jsonParser.decodeFromString(BuyRequest.serializer(), buyRequestJson)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // This error body carries code and message entries but no data entry, which matches
            // the shape BuyCallback produces on failure.
            val errorResult = JSONObject()
            errorResult.put(StringHelper.decode("""VVhSUg=="""), StringHelper.decode("""GwY="""))
            errorResult.put(StringHelper.decode("""W0RR"""), StringHelper.decode("""07i00a2J14m604+O"""))
            resultCallback.onResult(
                false, errorResult.toString(),
                StringHelper.decode("""GwY="""),
                StringHelper.decode("""0Kuc0Kec26Gh3piZ""")
            )
            return
        }
        // BuyCallback turns the typed OrderIdRequest result back into the JSON string form that
        // resultCallback expects.
        purchase(request, BuyCallback(resultCallback))
    }

    /**
     * Success is reported with its own decoded code and an empty message; the order id is wrapped
     * in OrderIdRequest so BuyCallback can serialize it.
     */
    private fun handleBuySuccess(
        callback: ResultCallback<OrderIdRequest>,
        buySuccess: FunctionInnerBuy.PurchaseResult
    ) {
        val orderId = buySuccess.getOrderId()
        callback.onResult(
            true, OrderIdRequest(orderId),
            StringHelper.decode("""Bg=="""),
            ""
        )
    }

    private fun handleBuyFailure(
        callback: ResultCallback<OrderIdRequest>,
        buyFailure: BuyFailure
    ) {
        // The code is turned into text through a string template, so an integer 3, for example, is
        // forwarded as "3".
        val code = buyFailure.getCode()
        val message = buyFailure.getMessage()
        callback.onResult(
            false, null, "$code", message
        )
    }

    /** 查询信息，并以 JSON 字符串回调结果。 */
    fun queryOrderInfo(callback: ResultCallback<String>) {

        // PurchaseQueryCallback saves the reward fields from the reply before forwarding the JSON
        // string.
        AdQueryService.fetchGameStatus(
            PurchaseQueryCallback(callback)
        )
    }

    /**
     * 函数解析：
     * 上报时间并回调结果
     * [time] 时间参数
     * [callback] 结果回调
     * 返回值：无返回值
     **/
    fun reportDuration(
        time: Long,
        callback: ResultCallback<String>
    ) {
        // ReportCallback updates the timed reward from the reply before forwarding the JSON
        // string.
        AdQueryService.fetchUserInfo(time, ReportCallback(callback))
    }

}
