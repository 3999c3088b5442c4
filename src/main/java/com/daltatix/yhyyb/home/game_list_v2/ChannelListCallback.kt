package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2CategoryBean
import com.daltatix.yhyyb.bean.GameV2CategoryResBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation

/**
 * 回调适配器：游戏频道列表
 *
 * 作用：
 * 1. 将 TabListBean 的 tabs 恢复到协程；
 * 2. 请求失败、数据为 null 或 tabs 为空时返回空列表。
 *
 * @param cont 协程 Continuation，用于返回游戏频道列表结果
 */
class ChannelListCallback(
    /** 协程 Continuation，用于返回游戏频道列表结果 */
    private val cont: Continuation<in List<GameV2CategoryBean>>
) : ResultCallback<GameV2CategoryResBean> {

    /**
     * 游戏频道列表加载结果
     * success=true 且 data≠null 且 tabs非空 → 成功；否则返回空列表。
     */
    override fun onResult(success: Boolean, data: GameV2CategoryResBean?, code: String?, message: String?) {
        if (!success || data == null || data.tabList.isEmpty()) {
            cont.resumeWith(Result.success(emptyList()))
            return
        }

        cont.resumeWith(Result.success(data.tabList))
    }
}
