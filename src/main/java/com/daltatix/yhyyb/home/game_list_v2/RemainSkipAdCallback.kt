package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation

/**
 * 回调适配器：跳过广告剩余时长
 *
 * 成功时将 Long 恢复到协程，失败返回 0。
 *
 * @param cont 协程 Continuation，用于返回剩余跳过广告时长
 */
class RemainSkipAdCallback(
    /** 协程 Continuation，用于返回剩余跳过广告时长 */
    private val cont: Continuation<in Long>
) : ResultCallback<Long> {

    /**
     * 跳过广告剩余时长加载结果
     * success=true 且 data≠null → 返回 Long；否则返回 0。
     */
    override fun onResult(success: Boolean, data: Long?, code: String?, message: String?) {
        if (!success || data == null) {
            cont.resumeWith(Result.success(0L))
            return
        }

        cont.resumeWith(Result.success(data))
    }
}
