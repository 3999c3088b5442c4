package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.SidebarItem
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ActivityListCallback(private val cont: Continuation<List<SidebarItem>>) :
    MediaSourceApi.ResultCallback<List<SidebarItem>> {

    override fun onResult(
        success: Boolean,
        result: List<SidebarItem>?,
        msg: String?,
        uid: String?
    ) {
        if (!success) {
            Logger3.e(StringHelper.fetchValue("") + (msg ?: ""))
        }
        cont.resume(result ?: emptyList())
    }
}
