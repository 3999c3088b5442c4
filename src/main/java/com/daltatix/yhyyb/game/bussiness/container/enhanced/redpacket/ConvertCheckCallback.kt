package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.content.Context
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.QuotaItem
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

class ConvertCheckCallback(
    private val quotaItem: QuotaItem,
    private val context: Context,
    private val sidebar: GameEnhancedRedPacketSidebar
) : MediaSourceApi.ResultCallback<Pair<Int, Boolean>> {

    override fun onResult(
        success: Boolean,
        result: Pair<Int, Boolean>?,
        msg: String?,
        uid: String?
    ) {
        if (success && result != null) {
            val buyCoins = result.first / 100
            if (quotaItem.coins < buyCoins) {
                SizeUtils.showToast(
                    context,
                    StringHelper.fetchValue("") +
                            "$buyCoins" + StringHelper.fetchValue("")
                )
                return
            }
            GameEnhancedRedPacketConvertCashDialog.show(
                context,
                quotaItem,
                result.first,
                result.second,
                ConvertConfirmListener(context, sidebar)
            )
        } else {
            SizeUtils.showToast(context, StringHelper.fetchValue(""))
        }
    }
}
