/*
 * Turns the callback-based task config request into a coroutine result. The untyped result is cast
 * to GameTaskConfigBean, and the waiting continuation resumes with its video list on success or
 * with an empty list on failure, so a failed request gives an empty feed instead of an error.
 */
package com.daltatix.yhyyb.home.tiktok

import com.talratra.guang.adsource.mediatomsource.GameTaskConfigBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.SignInRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TiktokListCallback(private val continuation: Continuation<List<SignInRequest>>) :
    ResultCallback<Any> {
    override fun onResult(isSuccess: Boolean, t: Any?, success: String?, msg: String?) {
        handleResult(isSuccess, t as GameTaskConfigBean?, success, msg)
    }

    fun handleResult(isSuccess: Boolean, config: GameTaskConfigBean?, success: String?, msg: String?) {
        if (isSuccess) {
            val list = config!!.videoList
            continuation.resume(list)
        } else {
            continuation.resume(emptyList())
        }
    }
}
