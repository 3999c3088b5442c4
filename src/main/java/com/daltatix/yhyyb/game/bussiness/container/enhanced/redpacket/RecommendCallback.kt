package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.RecommendProductData
import com.talratra.guang.adsource.mediatomsource.RecommendSection
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RecommendCallback(private val cont: Continuation<RecommendSection>) :
    MediaSourceApi.ResultCallback<RecommendProductData?> {

    override fun onResult(
        success: Boolean,
        result: RecommendProductData?,
        msg: String?,
        uid: String?
    ) {
        if (!success || result == null) {
            Logger3.e(StringHelper.fetchValue("") + (msg ?: ""))
            cont.resume(RecommendSection())
        } else {
            cont.resume(RecommendSection(result))
        }
    }
}
