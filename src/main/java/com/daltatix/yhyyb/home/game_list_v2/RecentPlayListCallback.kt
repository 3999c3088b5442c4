package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2RecentPlayBean
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlin.coroutines.Continuation

/**
 * 回调适配器：最近玩过列表
 *
 * 作用：
 * 1. 请求失败时打印错误日志，并返回默认结果；
 * 2. 成功时将 records（为空则用空列表）包装为结果并恢复协程。
 *
 * @param cont 协程 Continuation，用于返回最近玩过列表结果
 */
class RecentPlayListCallback(
    /** 协程 Continuation，用于返回最近玩过列表结果 */
    private val cont: Continuation<in GameV2RecentPlayBean>
) : ResultCallback<GameV2RecentPlayBean> {

    /**
     * 最近玩过列表加载结果
     * success=true → 加载成功；success=false → 记录错误日志并返回默认结果。
     */
    override fun onResult(success: Boolean, gameRecentPlayListBean: GameV2RecentPlayBean?, code: String?, message: String?) {
        if (!success) {
            Logger4.log(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("") + message
            )

            cont.resumeWith(Result.success(GameV2RecentPlayBean()))

            return
        }

        val records = gameRecentPlayListBean?.records ?: emptyList()

        cont.resumeWith(Result.success(GameV2RecentPlayBean(records = records)))
    }
}
