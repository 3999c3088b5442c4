package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2SearchInfoBean
import com.daltatix.yhyyb.bean.LastGameDetail
import org.json.JSONObject

/**
 * 首页弹窗用到的服务端查询（GameApiClient 的 PATH_HOME_* 接口）。只回调成功拿到的数据的接口，
 * 失败时给 null（弹窗即不出现）。
 */
object AdQueryService {

    /** 同步今日福利签到状态（sign 为是否需要签到） */
    @JvmStatic
    fun updateWelfareSign(sign: Boolean, callback: ResultCallback<Boolean>) {
        GameApiClient.fetchHomeFlag(GameApiClient.PATH_HOME_WELFARE_SIGN, JSONObject().put("sign", sign), callback)
    }

    @JvmStatic
    fun fetchWelfareInfo(callback: ResultCallback<WelfareInfo>) {
        GameApiClient.fetchHomeData(GameApiClient.PATH_HOME_WELFARE_INFO, JSONObject(), WelfareInfo::class.java, callback)
    }

    /** 福利中心弹窗数据 */
    @JvmStatic
    fun fetchGameWidget(callback: (WelfareCardBean?) -> Unit) {
        GameApiClient.fetchHomeData(GameApiClient.PATH_HOME_WELFARE_CARD, JSONObject(), WelfareCardBean::class.java) { ok, data, _, _ ->
            callback(if (ok) data else null)
        }
    }

    /** CPL 游戏引导弹窗数据 */
    @JvmStatic
    fun fetchGameRecommend(callback: (ProductListModel?) -> Unit) {
        GameApiClient.fetchHomeData(GameApiClient.PATH_HOME_GAME_GUIDE, JSONObject(), ProductListModel::class.java) { ok, data, _, _ ->
            callback(if (ok) data else null)
        }
    }

    /** 保存邀请码/安装来源 token（type 1 为剪贴板链接，2 为安装来源） */
    @JvmStatic
    fun fetchGameSave(token: String, type: Int, callback: ResultCallback<Boolean>) {
        GameApiClient.fetchHomeFlag(
            GameApiClient.PATH_HOME_SAVE_TOKEN, JSONObject().put("token", token).put("type", type), callback
        )
    }

    @JvmStatic
    fun fetchLastGameDetail(prdId: String, callback: ResultCallback<LastGameDetail>) {
        GameApiClient.fetchHomeData(
            GameApiClient.PATH_HOME_LAST_GAME, JSONObject().put("prdId", prdId), LastGameDetail::class.java, callback
        )
    }

    /** 签到弹窗数据 */
    @JvmStatic
    fun fetchGameLive(callback: (GameRewardBean?) -> Unit) {
        GameApiClient.fetchHomeData(GameApiClient.PATH_HOME_SIGN_IN, JSONObject(), GameRewardBean::class.java) { ok, data, _, _ ->
            callback(if (ok) data else null)
        }
    }

    /** 是否显示快速制作悬浮球 */
    @JvmStatic
    fun fetchGameBanner(callback: (Boolean?) -> Unit) {
        GameApiClient.fetchHomeFlag(GameApiClient.PATH_HOME_FAST_MAKE, JSONObject()) { ok, data, _, _ ->
            callback(if (ok) data else null)
        }
    }

    // ---- 联合搜索（JointGameSearchViewModel） ----

    /** 外跳游戏搜索配置（轮播热词、热门外跳游戏） */
    @JvmStatic
    fun fetchGameSetting(callback: ResultCallback<GameSearchInfo>) {
        GameApiClient.fetchGameSetting(callback)
    }

    /** 游戏搜索页信息（热词、推荐游戏） */
    @JvmStatic
    fun fetchSearchInfo(callback: ResultCallback<GameV2SearchInfoBean>) {
        GameApiClient.fetchSearchInfo(callback)
    }

    // ---- 购买（PurchaseBridge；账号 helper 补充） ----

    /** 查询购买状态（data 对象交给 PurchaseQueryCallback） */
    @JvmStatic
    fun fetchGameStatus(callback: ResultCallback<JSONObject>) {
        payRequest("api/pay/status", null, callback)
    }

    /** 上报时长（data 对象交给 ReportCallback） */
    @JvmStatic
    fun fetchUserInfo(time: Long, callback: ResultCallback<JSONObject>) {
        payRequest("api/pay/report-duration", JSONObject().put("time", time), callback)
    }

    private fun payRequest(path: String, data: JSONObject?, callback: ResultCallback<JSONObject>) {
        SdkHttp.post(path, data, { response ->
            val code = response.optInt("code", -1)
            callback.onResult(code == 200, response.optJSONObject("data"), code.toString(), response.optString("msg", ""))
        }, { error -> callback.onResult(false, null, "-1", error.message) })
    }
}
