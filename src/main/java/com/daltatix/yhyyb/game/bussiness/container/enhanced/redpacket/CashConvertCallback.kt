package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.content.Context
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.SizeUtils

class CashConvertCallback(
    private val context: Context,
    private val sidebar: GameEnhancedRedPacketSidebar
) : MediaSourceApi.ResultCallback<Pair<Double, Int>> {

    override fun onResult(success: Boolean, result: Pair<Double, Int>?, msg: String?, uid: String?) {
        if (!success || result == null) {
            SizeUtils.showToast(context, msg ?: "")
            return
        }
        val cash = result.first
        val leftCoins = result.second
        sidebar.adapter.convertCash(cash, leftCoins)
    }
}
