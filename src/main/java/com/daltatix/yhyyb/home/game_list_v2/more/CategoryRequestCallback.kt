package com.daltatix.yhyyb.home.game_list_v2.more

import com.daltatix.yhyyb.bean.GameV2CategoryBean
import com.daltatix.yhyyb.bean.GameV2CategoryResBean
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CategoryRequestCallback(
    private val cont: Continuation<List<GameV2CategoryBean>>
) : ResultCallback<GameV2CategoryResBean?> {
    override fun onResult(success: Boolean, data: GameV2CategoryResBean?, errorCode: String?, errorMsg: String?) {
        if (success.not()) {
            Logger4.info(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("") + errorMsg
            )
            cont.resume(emptyList())
            return
        }
        cont.resume(data?.tabList ?: emptyList())
    }
}
