/*
 * Reports the user's choice in a confirm dialog to an event listener as a JSON object with one
 * decoded key, true on confirm and false on cancel; dismiss sends nothing.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

import com.talratra.guang.adsource.mediatomsource.ConfirmDialogListener
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import org.json.JSONObject

class RewardResultCallback(private val eventListener: EventListener) : ConfirmDialogListener {
    override fun onConfirm() {
        val data = JSONObject()
        data.put(StringDecoder.decode("RFJFQlRN"), true)
        eventListener.callback(data)
    }

    override fun onCancel() {
        // The default cancel behaviour runs before false is reported.
        super.onCancel()
        val data = JSONObject()
        data.put(StringDecoder.decode("RFJFQlRN"), false)
        eventListener.callback(data)
    }

    override fun onDismiss() {
    }
}
