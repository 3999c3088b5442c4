package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.QuotaInfo
import com.talratra.guang.adsource.mediatomsource.QuotaItem
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class QuotaCallback(private val cont: Continuation<QuotaItem>) :
    MediaSourceApi.ResultCallback<QuotaInfo?> {

    override fun onResult(success: Boolean, result: QuotaInfo?, msg: String?, uid: String?) {
        val userProfile = GameBusinessSdk.currentAdBridge()?.getUserInfo()
        if (success && result != null) {
            cont.resume(
                QuotaItem(
                    userProfile?.nickname ?: "",
                    userProfile?.headPortrait ?: "",
                    result.coins,
                    result.cash,
                    result.coins,
                    result.cash
                )
            )
        } else {
            Logger3.e(StringHelper.fetchValue("") + (msg ?: ""))
            cont.resume(
                QuotaItem(
                    userProfile?.nickname ?: "",
                    userProfile?.headPortrait ?: ""
                )
            )
        }
    }
}
