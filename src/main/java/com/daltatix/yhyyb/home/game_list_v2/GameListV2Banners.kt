package com.daltatix.yhyyb.home.game_list_v2

import com.daltatix.yhyyb.bean.GameV2BannerBean
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.GameListActivityInfoBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** 轮播 banner。data：GameV2BannerBean */
const val PATH_BANNER = "api/game/banner"

/** 活动 banner。data：GameListActivityInfoBean */
const val PATH_ACTIVITY_INFO = "api/game/activity-info"

/** 轮播 banner 的游戏；失败或没有时为空数据 */
suspend fun GameListV2ViewModel.refreshBanner(): GameV2BannerBean = suspendCoroutine<GameV2BannerBean?> {
    GameApiClient.fetchHomeData(PATH_BANNER, JSONObject(), GameV2BannerBean::class.java, BannerListCallback(it))
} ?: GameV2BannerBean()

/** 活动 banner；失败时为空数据（没有活动） */
suspend fun GameListV2ViewModel.refreshGameListActivityInfo(): GameListActivityInfoBean = suspendCoroutine { cont ->
    GameApiClient.fetchHomeData(PATH_ACTIVITY_INFO, JSONObject(), GameListActivityInfoBean::class.java,
        ResultCallback { success, data, _, _ -> cont.resume(if (success && data != null) data else GameListActivityInfoBean()) })
}
