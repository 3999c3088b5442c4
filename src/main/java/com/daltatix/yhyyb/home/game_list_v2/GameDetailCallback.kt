package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2Bean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.Result
import kotlin.coroutines.Continuation

// 把回调桥接进协程
class GameDetailCallback(
    private val flag: Boolean,
    private val continuation: Continuation<Result<GameListV2ViewModel.GameDetailResult>>
) : ResultCallback<GameV2Bean> {
    override fun onResult(isSuccess: Boolean, data: GameV2Bean?, code: String?, message: String?) {
        // Success needs both the flag and non-null data; null data on success becomes a failure,
        // with an empty message when none is given.
        val result = if (isSuccess && data != null) {
            Result.success(GameListV2ViewModel.GameDetailResult(data, flag))
        } else {
            Result.failure(Exception(message ?: ""))
        }
        // Failure is wrapped inside an outer success, so the awaiting coroutine never throws.
        continuation.resumeWith(Result.success(result))
    }
}
