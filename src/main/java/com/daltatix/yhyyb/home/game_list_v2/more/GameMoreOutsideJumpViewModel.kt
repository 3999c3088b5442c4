package com.daltatix.yhyyb.home.game_list_v2.more

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.bean.GameV2CenterBean
import com.daltatix.yhyyb.home.game_list_v2.GameDetailCallback
import com.daltatix.yhyyb.home.game_list_v2.GameListV2ViewModel
import com.daltatix.yhyyb.home.game_list_v2.GoodGameCenterCallback
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

/**
 * “查看更多”页好货（好游快赚，外跳游戏）分类的ViewModel：分页列表、可提现金额、游戏详情
 */
class GameMoreOutsideJumpViewModel : ViewModel() {
    companion object {
        /** 好游快赚分类的 type（GameListMoreActivity 据此用 GameListMoreOutsideJumpFragment） */
        const val GOOD_GAME_TYPE = 10

        /** 游戏详情。参数 prdId；data：GameV2Bean */
        const val PATH_GAME_DETAIL = "api/game/detail"

        fun getInstance(owner: ViewModelStoreOwner): GameMoreOutsideJumpViewModel {
            return ViewModelProvider(owner)[GameMoreOutsideJumpViewModel::class.java]
        }
    }

    /** centerBean 为一页数据（productPage.current 为 1 时是第一页），hasMore 为还能加载下一页 */
    data class GoodGameQuickBuckState(val centerBean: GameV2CenterBean, val hasMore: Boolean)

    private var page = 1
    private val pageSize = 10

    val goodGameQuickBuckLiveData = MutableLiveData<GoodGameQuickBuckState>()

    val goodGameQuickBuckDetailLiveData = MutableLiveData<Result<GameListV2ViewModel.GameDetailResult>>()

    /** 可提现金额（第一页数据带回） */
    val goodGameQuickBuckAmountLiveData = MutableLiveData<Float>()

    /**
     * 请求好货列表
     * @param refresh true 从第一页刷新，false 加载下一页
     */
    fun refreshGoodGameQuickBuckArea(refresh: Boolean = true) {
        if (refresh) {
            page = 1
        }
        val index = page
        viewModelScope.launch {
            val bean = suspendCoroutine<GameV2CenterBean?> {
                GameApiClient.fetchGameCenterList(index, pageSize, GOOD_GAME_TYPE, "", GoodGameCenterCallback(index, pageSize, it))
            }
            if (bean == null) {
                // 失败时页码不变，可再次加载同一页
                val empty = GameV2CenterBean(productPage = GameV2CenterBean.ProductPage(current = index))
                goodGameQuickBuckLiveData.value = GoodGameQuickBuckState(empty, true)
                return@launch
            }
            val current = bean.productPage.current
            val hasMore = current < bean.productPage.pages
            if (hasMore) {
                page = current + 1
            }
            if (current == 1) {
                goodGameQuickBuckAmountLiveData.value = bean.withdrawCardAmount
            }
            goodGameQuickBuckLiveData.value = GoodGameQuickBuckState(bean, hasMore)
        }
    }

    /**
     * 请求游戏详情（结果给详情弹窗）
     * @param isGo 从“去玩”按钮请求
     */
    fun requestGoodGameQuickDetail(prdId: String, isGo: Boolean = false) {
        viewModelScope.launch {
            val result = suspendCoroutine<Result<GameListV2ViewModel.GameDetailResult>> {
                GameApiClient.fetchHomeData(
                    PATH_GAME_DETAIL, JSONObject().put("prdId", prdId), GameV2Bean::class.java,
                    GameDetailCallback(isGo, it)
                )
            }
            goodGameQuickBuckDetailLiveData.value = result
        }
    }
}
