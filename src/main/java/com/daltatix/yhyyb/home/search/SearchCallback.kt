/*
 * Turns the game list callback into a coroutine result: the continuation gets the data only when
 * the call succeeded and returned data, and null in every other case, so callers need only a null
 * check.
 */
package com.daltatix.yhyyb.home.search

import com.daltatix.yhyyb.bean.GameV2CenterBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SearchCallback(private val continuation: Continuation<GameV2CenterBean?>) : ResultCallback<GameV2CenterBean> {
    override fun onResult(success: Boolean, data: GameV2CenterBean?, msg: String?, errorCode: String?) {
        data?.let {
            if (success) {
                continuation.resume(it)
                return
            }
        }
        continuation.resume(null)
    }
}
