package com.daltatix.yhyyb.game.bussiness.container

import com.blankj.utilcode.util.ToastUtils
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.talratra.guang.adsource.mediatomsource.AdHelper
import com.talratra.guang.adsource.mediatomsource.ConfirmDialogListener
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameDataClearedEvent
import com.talratra.guang.adsource.mediatomsource.GameLogListener
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.MmkvStoreProvider
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import org.json.JSONObject

/**
 * 确认弹窗的回调处理，处理确认、取消和关闭事件
 */
class ConfirmDialogCallback(
    private val callback: GameLogListener?,
    private val request: MediaAdSource,
    private val proxy: GameContainerBridgeInterfaceProxy,
    private val config: MediaAdSource.SourceConfig,
) : ConfirmDialogListener {

    private var handled = false

    override fun onCancel() {
        super.onCancel()
        if (handled) return
        handled = true
        callback?.log(StringDecoder.fetchValue(""))
        GameContainerBridgeInterfaceProxy.loadGameOf(proxy, request, config)
    }

    override fun onConfirm() {
        callback?.log(StringDecoder.fetchValue(""))
        AdHelper.showLoading()
        MediaSourceApi.submitStringList(
            listOf(request.sourceKey),
            true,
            object : MediaSourceApi.ResultCallback<Boolean> {
                override fun onResult(isSuccess: Boolean, data: Boolean?, code: String?, msg: String?) {
                    if (handled) return
                    handled = true
                    AdHelper.hideLoading()
                    if (isSuccess) {
                        MmkvStoreProvider.getStore(GameBusinessSdk.getContext(), request.sourceKey, StringDecoder.fetchValue("")).clear()
                        EventBusHelper.getDefault().post(GameDataClearedEvent(request.sourceKey, request.sourceType))
                        ToastUtils.showShort(StringDecoder.fetchValue(""))
                        callback?.log(StringDecoder.fetchValue(""))
                    } else {
                        ToastUtils.showShort(StringDecoder.fetchValue(""))
                        callback?.log(StringDecoder.fetchValue("") + code + " " + msg)
                    }
                }
            }
        )
        val json = JSONObject()
        json.put(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
        json.put(StringDecoder.fetchValue(""), request.sourceKey)
        json.put(StringDecoder.fetchValue(""), request.sourceType)
        EventReporter.send(StringDecoder.fetchValue(""), json)
    }

    override fun onDismiss() {
    }
}
