package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.GameRecommendBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation

/**
 * 回调适配器：版本升级检查
 *
 * 成功时将结果恢复到协程，失败时返回 null。
 *
 * @param cont 协程 Continuation，用于返回版本升级信息（null 表示失败）
 */
class VersionUpgradeCallback(
    /** 协程 Continuation，用于返回版本升级信息 */
    private val cont: Continuation<in GameRecommendBean?>
) : ResultCallback<GameRecommendBean> {

    /**
     * 版本升级检查结果
     * success=true 且 data≠null → 返回升级信息；否则返回 null。
     */
    override fun onResult(success: Boolean, data: GameRecommendBean?, code: String?, message: String?) {
        if (!success || data == null) {
            cont.resumeWith(Result.success<GameRecommendBean?>(null))
            return
        }

        cont.resumeWith(Result.success<GameRecommendBean?>(data))
    }
}
