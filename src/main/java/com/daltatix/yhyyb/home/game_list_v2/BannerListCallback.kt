package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2BannerBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation

/**
 * 回调适配器：游戏Banner列表
 *
 * 作用：
 * 1. 将 GameCategoryBean 包装为 GameCategoryItem 并恢复协程；
 * 2. 请求失败、数据为 null 或列表为空时返回 null。
 *
 * @param cont 协程 Continuation，用于返回Banner列表结果
 */
class BannerListCallback(
    /** 协程 Continuation，用于返回Banner列表结果 */
    private val cont: Continuation<in GameV2BannerBean?>
) : ResultCallback<GameV2BannerBean> {

    /**
     * 游戏Banner列表加载结果
     * success=true 且 data≠null 且列表非空 → 成功；否则返回null。
     */
    override fun onResult(success: Boolean, data: GameV2BannerBean?, code: String?, message: String?) {
        if (!success || data == null || data.rotatingAreaList.isEmpty()) {
            cont.resumeWith(Result.success<GameV2BannerBean?>(null))
            return
        }

        val gameCategoryItem = data

        cont.resumeWith(Result.success<GameV2BannerBean?>(gameCategoryItem))
    }
}
