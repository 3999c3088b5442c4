/*
 * Turns the search info callback into a coroutine result, resuming with the data when the call
 * succeeded with a non-null body and with null otherwise; msg and errorCode are not used.
 */
package com.daltatix.yhyyb.home.search

import com.daltatix.yhyyb.bean.GameV2SearchInfoBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SearchInfoCallback(private val continuation: Continuation<GameV2SearchInfoBean?>) : ResultCallback<GameV2SearchInfoBean> {
    override fun onResult(success: Boolean, data: GameV2SearchInfoBean?, msg: String?, errorCode: String?) {
        data?.let {
            if (success) {
                continuation.resume(it)
                return
            }
        }
        continuation.resume(null)
    }
}
