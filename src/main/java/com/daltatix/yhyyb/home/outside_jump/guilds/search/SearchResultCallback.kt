/*
 * Turns the guild-search callback into the suspended search coroutine's result. Any unsuccessful
 * or empty response becomes null, so the ViewModel shows an empty list.
 */
package com.daltatix.yhyyb.home.outside_jump.guilds.search

import com.talratra.guang.adsource.mediatomsource.GuildPageBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 搜索-结果
 */
class SearchResultCallback (
    private val continuation: Continuation<GuildPageBean?>
): ResultCallback<GuildPageBean> {

    /**
     * The two trailing string arguments are ignored. Only success and the page data decide what is
     * resumed.
     */
    override fun onResult(success: Boolean, result: GuildPageBean?, t: String?, t2: String?) {
        if (success && result != null) {
            continuation.resume(result)
        } else {
            continuation.resume(null)
        }
    }

}
