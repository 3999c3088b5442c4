package com.daltatix.yhyyb.home.game_list_v2

import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.WelfareCardBean
import kotlin.coroutines.Continuation

/**
 * 回调适配器：卡片数据
 *
 * 作用：
 * 1. 将 WelfareGiftBean 包装为 WelfareGiftItem 并恢复协程；
 * 2. 请求失败或数据为 null 时返回 null。
 *
 * @param cont 协程 Continuation，用于返回卡片结果
 */
class RecentPlayCardCallback(
    /** 协程 Continuation，用于返回卡片结果 */
    private val cont: Continuation<in WelfareCardBean?>
) : ResultCallback<WelfareCardBean> {

    /**
     * 卡片加载结果
     * success=true 且 data≠null → 成功；否则返回null。
     */
    override fun onResult(success: Boolean, data: WelfareCardBean?, code: String?, message: String?) {
        if (!success || data == null) {
            cont.resumeWith(Result.success(null))
            return
        }

        val item = data

        cont.resumeWith(Result.success(item))
    }
}
