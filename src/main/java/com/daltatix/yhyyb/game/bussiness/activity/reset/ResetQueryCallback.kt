/*
 * Adapts the callback from MediaSourceApi to a coroutine Continuation, so the view model can
 * suspend while the reset list is fetched.
 */
package com.daltatix.yhyyb.game.bussiness.activity.reset

import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.ResetResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes with the response on success, with null otherwise.
class ResetQueryCallback(private val continuation: Continuation<ResetResponse?>) :
    MediaSourceApi.ResultCallback<ResetResponse> {

    /**
     * The code and message are dropped, so every failure looks the same to the caller; a second
     * onResult would throw, because a continuation resumes only once.
     */
    override fun onResult(success: Boolean, response: ResetResponse?, code: String?, message: String?) {
        if (success && response != null) {
            continuation.resume(response)
        } else {
            continuation.resume(null)
        }
    }
}
