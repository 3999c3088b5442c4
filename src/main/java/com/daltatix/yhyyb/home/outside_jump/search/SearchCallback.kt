/*
 * Bridges the ResultCallback of the paged search request to a coroutine. It resumes with the
 * GameCoinBean on success, or with null when the call fails or returns no data, and ignores url
 * and message.
 */
package com.daltatix.yhyyb.home.outside_jump.search

import com.talratra.guang.adsource.mediatomsource.GameCoinBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SearchCallback(private val continuation: Continuation<GameCoinBean?>) : ResultCallback<GameCoinBean> {
    override fun onResult(success: Boolean, data: GameCoinBean?, url: String?, message: String?) {
        complete(success, data, url, message)
    }

    /**
     * Success with null data also resumes with null, which search treats as a failure.
     */
    fun complete(success: Boolean, result: GameCoinBean?, url: String?, message: String?) {
        if (success && result != null) {
            continuation.resume(result)
        } else {
            continuation.resume(null)
        }
    }
}
