/*
 * Turns GameApiClient's recommendation callback into a coroutine result. A failure or missing data
 * resumes with null, which guildsRecommendList treats as an empty page.
 */
package com.daltatix.yhyyb.home.outside_jump.guilds.search

import com.talratra.guang.adsource.mediatomsource.GuildPageBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RecommendListCallback (
    private val continuation: Continuation<GuildPageBean?>
): ResultCallback<GuildPageBean> {
    /**
     * Must run at most once, because a second resume on the same continuation throws
     * IllegalStateException.
     */
    override fun onResult(success: Boolean, data: GuildPageBean?, t: String?, t2: String?) {
        if (success && data != null) {
            continuation.resume(data)
        } else {
            continuation.resume(null)
        }
    }
}
