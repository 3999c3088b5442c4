package com.daltatix.yhyyb.game.bussiness.container

import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.talratra.guang.adsource.mediatomsource.ConfirmDialogListener
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.GameDataClearedEvent
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.MmkvStoreProvider
import com.talratra.guang.adsource.mediatomsource.StringDecoder

/**
 * 确认弹窗的回调处理，确认时清除对应游戏的存储
 */
class CacheClearCallback(
    private val request: MediaAdSource,
    private val proxy: GameContainerBridgeInterfaceProxy,
    private val config: MediaAdSource.SourceConfig,
) : ConfirmDialogListener {
    override fun onCancel() {
        super.onCancel()
        GameContainerBridgeInterfaceProxy.loadGameOf(proxy, request, config)
    }

    override fun onConfirm() {
        MmkvStoreProvider.getStore(GameBusinessSdk.getContext(), request.sourceKey, StringDecoder.fetchValue("")).clear()
        EventBusHelper.getDefault().post(GameDataClearedEvent(request.sourceKey, request.sourceType))
    }

    override fun onDismiss() {
    }
}
