package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2CenterBean
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlin.coroutines.Continuation

/**
 * 回调类：游戏详情
 *
 * - success=true → 直接返回收到的 GameV2CenterBean；
 * - success=false → 打印错误日志，返回 null。
 */
class GameDetailCallback(
    /** 协程续体，用于返回游戏详情（null 表示失败） */
    val cont: Continuation<in GameV2CenterBean?>
) : ResultCallback<GameV2CenterBean> {

    /**
     * 游戏详情加载结果回调
     * @param success 是否成功
     * @param data 游戏详情（失败时不使用）
     * @param code 未使用
     * @param message 失败描述（success=false时写入日志）
     */
    override fun onResult(success: Boolean, data: GameV2CenterBean?, code: String?, message: String?) {
        if (!success) {
            Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + message)
            cont.resumeWith(Result.success(null))
            return
        }

        cont.resumeWith(Result.success(data))
    }
}
