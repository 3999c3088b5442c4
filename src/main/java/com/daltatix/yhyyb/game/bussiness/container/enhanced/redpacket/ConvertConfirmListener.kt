package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.content.Context
import com.talratra.guang.adsource.mediatomsource.ConfirmDialogListener
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi

class ConvertConfirmListener(
    private val context: Context,
    private val sidebar: GameEnhancedRedPacketSidebar
) : ConfirmDialogListener {

    override fun onConfirm() {
        MediaSourceApi.fetchPairDoubleInt(CashConvertCallback(context, sidebar))
    }

    override fun onDismiss() {

    }
}
