/*
 * Bridges the ResultCallback of the game settings request to a coroutine, resuming with the
 * GameSearchInfo on success and with null otherwise.
 */
package com.daltatix.yhyyb.home.outside_jump.search

import com.talratra.guang.adsource.mediatomsource.GameSearchInfo
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RequestSearchInfoCallback(private val continuation: Continuation<GameSearchInfo?>) : ResultCallback<GameSearchInfo> {
    override fun onResult(success: Boolean, data: GameSearchInfo?, url: String?, message: String?) {
        complete(success, data, url, message)
    }

    /**
     * A continuation can be resumed only once, so the request must deliver a single result.
     */
    fun complete(success: Boolean, result: GameSearchInfo?, url: String?, message: String?) {
        if (success && result != null) {
            continuation.resume(result)
        } else {
            continuation.resume(null)
        }
    }
}
