package com.talratra.guang.adsource.mediatomsource

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.daltatix.yhyyb.bean.GameV2ProductListBean
import com.talratra.guang.base.beans.ali.AliLoginResult
import com.talratra.guang.base.beans.wx.WxLoginResult
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 应用自己服务端的接口。
 *
 * 每个请求都是 POST `UrlBuilder.getHost() + 路径`，请求体为 JSON：UrlBuilder.buildBaseParams 的公共参数再加上各接口的参数。
 * 应答为 JSON：`{"code": 200, "msg": "...", "data": ...}`，code 为 200 表示成功，data 的字段名即各 bean 的字段名。
 * 结果总在主线程回调 ResultCallback；网络失败、HTTP 非 2xx、code 非 200、data 无法解析时 isSuccess 为 false。
 * 未同意隐私协议时不发请求，直接回调失败。
 */
object GameApiClient {
    /** 用户信息。参数 isNew, userId（可缺省）；data：UserProfile2 */
    const val PATH_USER_INFO = "api/user/info"
    /** 用户场景配置。data：JSON 对象（键值开关，见 ConfigSwitch） */
    const val PATH_USER_SCENE = "api/user/scene"
    /** 广告屏蔽热词。data：{"hotKeys": [..], "keyList": [..]} */
    const val PATH_SHIELD_HOT_KEYS = "api/config/shield-hot-keys"
    /** 启动弹窗推荐游戏。data：{"gameList": [{"prdId","productName","pictureUrl"}], "type", "enterGame"} */
    const val PATH_POP_GAME = "api/game/pop-game"
    /** 喜好游戏分类。data：{"games": [{"id", "name"}]} */
    const val PATH_LIKE_GAME_CLASSIFY = "api/game/like-classify"
    /** 精简首页游戏列表。data：{"products": [GameV2Bean...]} */
    const val PATH_OASAS_GAME_LIST = "api/game/oasas-list"
    /** 绑定支付宝。参数：AliLoginResult 的字段；data：任意 */
    const val PATH_BIND_ALI = "api/user/bind-ali"
    /** 绑定微信。参数：WxLoginResult 的字段；data：任意 */
    const val PATH_BIND_WX = "api/user/bind-wx"

    const val CODE_SUCCESS = 200
    /** 网络失败 */
    const val ERROR_NETWORK = "-1"
    /** 应答无法解析 */
    const val ERROR_PARSE = "-2"
    /** 未同意隐私协议 */
    const val ERROR_NO_CONSENT = "-3"

    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun fetchWelfareStatus(isNew: Boolean, userId: String?, callback: ResultCallback<UserProfile2>?) {
        val params = JSONObject().put("isNew", isNew).put("userId", userId ?: "")
        post(PATH_USER_INFO, params, callback) { data -> (data as? JSONObject)?.let { UserProfile2.fromJson(it) } }
    }

    @JvmStatic
    fun fetchWelfareStatusDefault(callback: ResultCallback<UserProfile2>?) {
        post(PATH_USER_INFO, JSONObject(), callback) { data -> (data as? JSONObject)?.let { UserProfile2.fromJson(it) } }
    }

    @JvmStatic
    fun fetchWelfareJson(callback: ResultCallback<JSONObject>?) {
        post(PATH_USER_SCENE, JSONObject(), callback) { data -> data as? JSONObject }
    }

    @JvmStatic
    fun fetchRecentGames(callback: ResultCallback<RecentGameListBean>?) {
        post(PATH_SHIELD_HOT_KEYS, JSONObject(), callback) { data -> decode(RecentGameListBean.serializer(), data) }
    }

    @JvmStatic
    fun fetchGameListPage(callback: ResultCallback<GameEntryConfig>?) {
        post(PATH_POP_GAME, JSONObject(), callback) { data -> decode(GameEntryConfig.serializer(), data) }
    }

    @JvmStatic
    fun fetchGameAward(callback: ResultCallback<ConfigBean>?) {
        post(PATH_LIKE_GAME_CLASSIFY, JSONObject(), callback) { data -> decode(ConfigBean.serializer(), data) }
    }

    @JvmStatic
    fun fetchGameTime(callback: ResultCallback<GameV2ProductListBean>?) {
        post(PATH_OASAS_GAME_LIST, JSONObject(), callback) { data -> decode(GameV2ProductListBean.serializer(), data) }
    }

    @JvmStatic
    fun bindAliAccount(result: AliLoginResult, callback: ResultCallback<JSONObject>?) {
        post(PATH_BIND_ALI, JSONObject(GsonUtils.toJson(result)), callback) { data -> data as? JSONObject ?: JSONObject() }
    }

    @JvmStatic
    fun bindWxAccount(result: WxLoginResult, callback: ResultCallback<JSONObject>?) {
        post(PATH_BIND_WX, JSONObject(GsonUtils.toJson(result)), callback) { data -> data as? JSONObject ?: JSONObject() }
    }

    private fun <T> decode(deserializer: DeserializationStrategy<T>, data: Any?): T? {
        if (data !is JSONObject) return null
        return json.decodeFromString(deserializer, data.toString())
    }

    private fun <T> post(path: String, params: JSONObject, callback: ResultCallback<T>?, parse: (Any?) -> T?) {
        if (!AppManager.getInstance().isPrivacyAgreed()) {
            deliver(callback, false, null, ERROR_NO_CONSENT, "privacy not agreed")
            return
        }
        val request = try {
            val app = AdSdk.getApplication()
            val body = UrlBuilder.buildBaseParams(app)
            params.keys().forEach { key -> body.put(key, params.opt(key)) }
            Request.Builder()
                .url(UrlBuilder.getHost() + path)
                .post(body.toString().toRequestBody(jsonMediaType))
                .build()
        } catch (e: Exception) {
            // 地址未配置或非法
            deliver(callback, false, null, ERROR_NETWORK, e.message)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(callback, false, null, ERROR_NETWORK, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        deliver(callback, false, null, it.code.toString(), it.message)
                        return
                    }
                    val answer = try {
                        JSONObject(it.body?.string().orEmpty())
                    } catch (e: Exception) {
                        deliver(callback, false, null, ERROR_PARSE, e.message)
                        return
                    }
                    val code = answer.optInt("code", -1)
                    val msg = answer.optString("msg", "")
                    if (code != CODE_SUCCESS) {
                        deliver(callback, false, null, code.toString(), msg)
                        return
                    }
                    val data = try {
                        parse(answer.opt("data"))
                    } catch (e: Exception) {
                        null
                    }
                    if (data == null) {
                        deliver(callback, false, null, ERROR_PARSE, msg)
                    } else {
                        deliver(callback, true, data, code.toString(), msg)
                    }
                }
            }
        })
    }

    private fun <T> deliver(callback: ResultCallback<T>?, success: Boolean, data: T?, code: String?, msg: String?) {
        callback ?: return
        mainHandler.post { callback.onResult(success, data, code, msg) }
    }
}
