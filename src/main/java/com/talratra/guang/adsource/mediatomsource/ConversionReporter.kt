/*
 * Sends conversion analytics. Each method packs its arguments into a JSONObject, attaches it as
 * the params of a ReportEvent whose data is cleared, and sends it under a label of "Convert:" plus
 * the event kind.
 */
package com.talratra.guang.adsource.mediatomsource

import analytics.core.log.event.report.ReportEvent

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

/**
 * 转化事件上报
 */
object ConversionReporter {
    @JvmStatic
    @Throws(JSONException::class)
    fun trackPurchase(
        contentType: String,
        contentName: String,
        contentId: String,
        contentNumber: Int,
        paymentChannel: String,
        currency: String,
        isSuccess: Boolean,
        currencyAmount: Int
    ) {
        val eventParams = JSONObject().apply {
            put("content_type", contentType)
            put("content_name", contentName)
            put("content_id", contentId)
            put("content_num", contentNumber)
            put("payment_channel", paymentChannel)
            put("currency", currency)
            // Purchase success goes out as the string "yes" or "no", while trackRegister puts the
            // raw boolean.
            put("is_success", if (isSuccess) "yes" else "no")
            put("currency_amount", currencyAmount)
        }
        ReportEvent("purchase").apply {
            // Clearing data leaves params as the event's only payload.
            this.data = null
            this.params = eventParams
        }.send("Convert:Purchase")
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun trackRegister(registerMethod: String, isSuccess: Boolean) {
        val eventParams = JSONObject().apply {
            put("method", registerMethod)
            put("is_success", isSuccess)
        }
        ReportEvent("register").apply {
            this.data = null
            this.params = eventParams
        }.send("Convert:Register")
    }

    /**
     * 通用转化事件，以事件名作为上报标签
     */
    @JvmStatic
    fun trackEvent(eventName: String, extraParams: JSONObject) {
        // extraParams goes into the event as given, and an eventName of "share" is sent under the
        // label "Convert:share".
        ReportEvent(eventName)
            .apply {
                this.data = null
                this.params = extraParams
            }
            .send("Convert:$eventName")
    }
}
