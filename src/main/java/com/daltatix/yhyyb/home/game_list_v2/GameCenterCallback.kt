package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2CenterBean
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlin.coroutines.Continuation

/**
 * 回调适配器：游戏中心
 *
 * 作用：
 * 1. 请求失败时打印错误日志；
 * 2. 成功/失败时恢复协程，失败返回 null。
 *
 * @param cont 协程 Continuation，用于返回游戏中心数据（null 表示失败）
 */
class GameCenterCallback(
    /** 协程 Continuation，用于返回游戏中心数据（null 表示失败） */
    private val cont: Continuation<in GameV2CenterBean?>
) : ResultCallback<GameV2CenterBean> {

    /**
     * 游戏中心数据加载结果
     * success=true → 返回 data；success=false → 记录错误日志并返回 null。
     */
    override fun onResult(success: Boolean, data: GameV2CenterBean?, code: String?, message: String?) {
        if (!success) {
            Logger4.log(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("") + message
            )
            cont.resumeWith(Result.success(null))
            return
        }

        cont.resumeWith(Result.success(data))
    }
}
