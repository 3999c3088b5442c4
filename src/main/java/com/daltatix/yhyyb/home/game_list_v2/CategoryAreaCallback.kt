package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2CategoryAreaResBean
import com.daltatix.yhyyb.bean.GameV2CategoryAreaBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import kotlin.coroutines.Continuation

/**
 * 回调适配器：分类专区标签
 *
 * 作用：
 * 1. 将 GameV2CategoryAreaResBean 的分类列表转换为 List<GameCategoryAreaItem>；
 * 2. 成功/失败时恢复协程，失败返回空列表。
 *
 * @param cont 协程 Continuation，用于返回分类标签列表结果
 */
class CategoryAreaCallback(
    /** 协程 Continuation，用于返回分类标签列表结果 */
    private val cont: Continuation<in List<GameV2CategoryAreaBean>>
) : ResultCallback<GameV2CategoryAreaResBean> {

    /**
     * 分类标签列表加载结果
     * success=true 且 data≠null → 成功；否则返回空列表。
     */
    override fun onResult(success: Boolean, data: GameV2CategoryAreaResBean?, code: String?, message: String?) {
        if (!success || data == null) {
            cont.resumeWith(Result.success(emptyList()))
            return
        }

        val items = data.categoryList

        cont.resumeWith(Result.success(items))
    }
}
