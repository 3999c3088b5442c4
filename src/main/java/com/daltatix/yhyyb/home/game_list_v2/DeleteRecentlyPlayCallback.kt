package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation

/**
 * 回调适配器：删除最近玩过的游戏
 *
 * 将删除结果恢复到协程：仅当请求成功且返回 true 时结果为 true，否则为 false。
 *
 * @param cont 协程 Continuation，用于返回删除结果（true：删除成功）
 */
class DeleteRecentlyPlayCallback(
    /** 协程 Continuation，用于返回删除结果 */
    private val cont: Continuation<in Boolean>
) : ResultCallback<Boolean> {

    /**
     * 删除最近玩过的游戏结果
     * true=删除成功；其余情况为 false
     */
    override fun onResult(success: Boolean, data: Boolean?, code: String?, message: String?) {
        val result = success && data == true

        cont.resumeWith(Result.success(result))
    }
}
