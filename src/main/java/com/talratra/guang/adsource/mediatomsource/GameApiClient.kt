package com.talratra.guang.adsource.mediatomsource

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.daltatix.yhyyb.bean.GameV2CategoryResBean
import com.daltatix.yhyyb.bean.GameV2CenterBean
import com.daltatix.yhyyb.bean.GameV2ProductListBean
import com.daltatix.yhyyb.bean.GameWidgetResBean
import com.daltatix.yhyyb.bean.GameV2SearchInfoBean
import com.talratra.guang.base.beans.ali.AliLoginResult
import com.talratra.guang.base.beans.wx.WxLoginResult
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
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
    /** 首页弹窗：新人加速包活动。参数 activity, code；data：GameActivityBean2 */
    const val PATH_HOME_SPEED_PASS = "api/home/speed-pass"
    /** 首页弹窗：删除已处理的邀请 token。参数 token, deviceId, channel；data：Boolean */
    const val PATH_HOME_REMOVE_TOKEN = "api/home/remove-token"
    /** 首页弹窗：CPL 奖励引导到“我的”。data：Boolean */
    const val PATH_HOME_CPL_REWARD_MINE = "api/home/cpl-reward-mine"
    /** 首页弹窗：提交游戏意图。参数 typeIds；data：Boolean */
    const val PATH_HOME_GAME_INTENTION = "api/home/game-intention"
    /** 首页弹窗：福利签到同步。参数 sign；data：Boolean */
    const val PATH_HOME_WELFARE_SIGN = "api/home/welfare-sign"
    /** 首页弹窗：福利中心入口。data：WelfareInfo {"status", "welfareRemainTime"} */
    const val PATH_HOME_WELFARE_INFO = "api/home/welfare-info"
    /** 首页弹窗：福利中心弹窗。data：WelfareCardBean {"welfareTime"} */
    const val PATH_HOME_WELFARE_CARD = "api/home/welfare-card"
    /** 首页弹窗：CPL 游戏引导。data：ProductListModel {"title", "button", "productList"} */
    const val PATH_HOME_GAME_GUIDE = "api/home/game-guide"
    /** 首页弹窗：邀请码/安装来源保存。参数 token, type；data：Boolean */
    const val PATH_HOME_SAVE_TOKEN = "api/home/save-token"
    /** 首页弹窗：短视频带来的游戏详情。参数 prdId；data：LastGameDetail */
    const val PATH_HOME_LAST_GAME = "api/home/last-game"
    /** 首页弹窗：签到弹窗。data：GameRewardBean */
    const val PATH_HOME_SIGN_IN = "api/home/sign-in"
    /** 首页弹窗：快速制作悬浮球。data：Boolean */
    const val PATH_HOME_FAST_MAKE = "api/home/fast-make"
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
    /** 游戏配置（单进程游戏容器）。参数 prdId；data：{"prdId", "name", "url"}（url 为游戏页地址） */
    const val PATH_GAME_CONFIG = "api/game/config"
    /** 可重置进度的游戏（玩过的游戏）。参数 page（从 1 起）, size；data：ResetResponse */
    const val PATH_RESET_LIST = "api/game/reset-list"
    /** 重置一个游戏的进度。参数 prdId；data：{"prdId", "resetCount"}（本周剩余次数） */
    const val PATH_RESET_GAME = "api/game/reset"
    /** 同类游戏（退出弹窗的推荐）。参数 prdId；data：{"games": [GameInfo]} */
    const val PATH_SAME_STYLE_GAMES = "api/game/same-style"

    /** 极速通关：重新开始 */
    const val PATH_SPEED_PASS_RESTART = "api/game/speed-pass-restart"

    /** 增强型红包侧边栏：用户额度、活动、道具、推荐游戏 */
    const val PATH_SIDEBAR_QUOTA = "api/redpacket/quota"
    const val PATH_SIDEBAR_ACTIVITIES = "api/redpacket/activities"
    const val PATH_SIDEBAR_PROPS = "api/redpacket/props"
    const val PATH_SIDEBAR_RECOMMEND = "api/redpacket/recommend"

    /** 红包币兑换现金：兑换条件、兑换 */
    const val PATH_CONVERT_CHECK = "api/redpacket/convert-check"
    const val PATH_CONVERT_CASH = "api/redpacket/convert"

    /** 增强型红包退出弹窗的样式 */
    const val PATH_EXIT_STYLE = "api/redpacket/exit-style"

    /** 看视频加领奖励 */
    const val PATH_AD_REWARD = "api/redpacket/ad-reward"

    /** 兑换码兑换、使用道具 */
    const val PATH_REDEEM_CODE = "api/redpacket/redeem"
    const val PATH_PROPS_USE = "api/redpacket/props-use"

    /** 清除游戏的云端存档 */
    const val PATH_CLEAR_GAME_DATA = "api/game/clear-data"

    /** 红包游戏：广告价格上报、同步任务 */
    const val PATH_AD_PRICE = "api/redpacket/ad-price"
    const val PATH_SYNC_TASK = "api/redpacket/sync-task"

    /** 游戏分类。data：{"tabList": [{"name", "type", "imgUrl"}]}，type 为分类 id */
    const val PATH_GAME_CATEGORIES = "api/game/categories"
    /** 游戏列表（分页）。参数 page（从 1 起）, pageSize, category（0 为全部）, keyword；data：GameV2CenterBean */
    const val PATH_GAME_LIST = "api/game/list"
    /** 搜索页信息。data：GameV2SearchInfoBean {"hotKeywordList": [{"id", "keyword", "tagUrl"}], "productList": [GameV2Bean]} */
    const val PATH_SEARCH_INFO = "api/game/search-info"

    /** 外跳游戏分类。data：ClassifyListBean */
    const val PATH_OUTSIDE_CLASSIFY = "api/outside/classify"
    /** 外跳游戏分页列表。参数 classifyId, page, pageSize, randomSeed；data：GameLaunchBean */
    const val PATH_OUTSIDE_GAMES = "api/outside/games"
    /** 外跳游戏搜索。参数 keyword, page, pageSize；data：GameCoinBean */
    const val PATH_OUTSIDE_SEARCH = "api/outside/search"
    /** 外跳游戏搜索配置。data：GameSearchInfo */
    const val PATH_OUTSIDE_SEARCH_INFO = "api/outside/search-info"
    /** 活动/新游分页列表。参数 page, pageSize；data：GameTopicBean */
    const val PATH_OUTSIDE_TOPICS = "api/outside/topics"
    /** 福利游戏配置。data：GameConfig */
    const val PATH_OUTSIDE_WELFARE = "api/outside/welfare"
    /** 热门推荐顶部分类入口。data：GameTabBean */
    const val PATH_OUTSIDE_TABS = "api/outside/tabs"
    /** 公会配置。data：GuildsConfigBean */
    const val PATH_GUILD_CONFIG = "api/guild/config"
    /** 我的公会状态（读出后审核结果即已读）。data：MineGuildBean */
    const val PATH_GUILD_MINE = "api/guild/mine"
    /** 申请加入公会。参数 guildId；data：GuildRecommendBean */
    const val PATH_GUILD_JOIN = "api/guild/join"
    /** 推荐公会分页。参数 page, pageSize；data：GuildPageBean */
    const val PATH_GUILD_RECOMMEND = "api/guild/recommend"
    /** 按名称搜索公会。参数 keyword；data：GuildPageBean（名称含关键词的全部公会） */
    const val PATH_GUILD_SEARCH = "api/guild/search"
    /** 桌面挂件 / 通知栏的游戏列表（最近玩过的在前）。data：GameWidgetResBean {"voList": [{"id","describeContent","iconUrl","income","prdId","productName"}]} */
    const val PATH_GAME_WIDGET = "api/game/widget"

    /** 短视频流的下一批（按设备续接，循环）。参数 pageSize（可缺省）；data：GameTaskConfigBean {"videoList": [SignInRequest]} */
    const val PATH_VIDEO_LIST = "api/video/list"
    /** 点赞/取消点赞。参数 itemId, liked；data：{"itemId", "liked", "likeCount"} */
    const val PATH_VIDEO_LIKE = "api/video/like"
    /** 分享文案。参数 key（WanUtil.buildSignedPayload 的分享链接）；data：分享文案（字符串） */
    const val PATH_SHARE_TEXT = "api/video/share-text"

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

    @JvmStatic
    fun fetchGameConfig(gameId: String, callback: ResultCallback<JSONObject>?) {
        post(PATH_GAME_CONFIG, JSONObject().put("prdId", gameId), callback) { data -> data as? JSONObject }
    }

    @JvmStatic
    fun fetchGameCenterList(page: Int, pageSize: Int, keyword: String, callback: ResultCallback<GameV2CenterBean>?) {
        fetchGameCenterList(page, pageSize, 0, keyword, callback)
    }

    @JvmStatic
    fun fetchGameCenterList(page: Int, pageSize: Int, category: Int, keyword: String, callback: ResultCallback<GameV2CenterBean>?) {
        val params = JSONObject().put("page", page).put("pageSize", pageSize).put("category", category).put("keyword", keyword)
        post(PATH_GAME_LIST, params, callback) { data -> fromGson(data, GameV2CenterBean::class.java) }
    }

    @JvmStatic
    fun fetchGameCategories(callback: ResultCallback<GameV2CategoryResBean?>?) {
        post(PATH_GAME_CATEGORIES, JSONObject(), callback) { data -> fromGson(data, GameV2CategoryResBean::class.java) }
    }

    /** 某一分类的游戏（分页）；sortType 随请求发出 */
    @JvmStatic
    fun fetchGameCenterFilter(page: Int, pageSize: Int, category: Int, sortType: Int, callback: ResultCallback<GameV2CenterBean?>?) {
        val params = JSONObject().put("page", page).put("pageSize", pageSize).put("category", category).put("sortType", sortType)
        post(PATH_GAME_LIST, params, callback) { data -> fromGson(data, GameV2CenterBean::class.java) }
    }

    /**
     * 随机推荐的游戏（分页）：randomSeed 为上一页应答带回的种子，保证翻页顺序一致；为空或 newSeed 时服务端另取种子
     */
    @JvmStatic
    fun fetchGameCenterSearch(page: Int, pageSize: Int, randomSeed: String, newSeed: Boolean, callback: ResultCallback<GameV2CenterBean?>?) {
        val params = JSONObject().put("page", page).put("pageSize", pageSize)
        if (newSeed || randomSeed.isEmpty()) params.put("random", "true") else params.put("randomSeed", randomSeed)
        post(PATH_GAME_LIST, params, callback) { data -> fromGson(data, GameV2CenterBean::class.java) }
    }

    @JvmStatic
    fun fetchSearchInfo(callback: ResultCallback<GameV2SearchInfoBean>?) {
        post(PATH_SEARCH_INFO, JSONObject(), callback) { data -> fromGson(data, GameV2SearchInfoBean::class.java) }
    }

    /** 首页弹窗数据（AdQueryService 的各接口）：path 为 PATH_HOME_*，data 为 JSON 对象时按 type 以 Gson 解析 */
    @JvmStatic
    fun <T> fetchHomeData(path: String, params: JSONObject, type: Class<T>, callback: ResultCallback<T>?) {
        post(path, params, callback) { data -> fromGson(data, type) }
    }

    /** 首页是否/是否成功：data 为 true/false */
    @JvmStatic
    fun fetchHomeFlag(path: String, params: JSONObject, callback: ResultCallback<Boolean>?) {
        post(path, params, callback) { data -> data as? Boolean }
    }

    /** 跳过广告剩余时长（毫秒）；data：Long */
    @JvmStatic
    fun fetchRemainSkipAdMillis(callback: ResultCallback<Long>?) {
        post("api/user/remain-skip-ad", JSONObject(), callback) { data -> (data as? Number)?.toLong() }
    }

    /** CPL 奖励是否引导到“我的”页；data：true/false */
    @JvmStatic
    fun fetchBooleanSetting(callback: ResultCallback<Boolean>?) {
        fetchHomeFlag(PATH_HOME_CPL_REWARD_MINE, JSONObject(), callback)
    }

    /** 提交游戏意图弹窗选中的分类 id；参数 typeIds；data：true/false */
    @JvmStatic
    fun submitIdList(typeIds: List<Int>, callback: ResultCallback<Boolean>?) {
        fetchHomeFlag(PATH_HOME_GAME_INTENTION, JSONObject().put("typeIds", org.json.JSONArray(typeIds)), callback)
    }

    /** bean 不带 kotlinx 序列化注解时用 Gson 解析（各 bean 全部字段有缺省值，缺省字段取缺省值） */
    private fun <T> fromGson(data: Any?, type: Class<T>): T? {
        if (data !is JSONObject) return null
        return GsonUtils.fromJson(data.toString(), type)
    }

    @JvmStatic
    fun fetchOutsideClassify(callback: ResultCallback<ClassifyListBean>?) {
        post(PATH_OUTSIDE_CLASSIFY, JSONObject(), callback) { data -> decode(ClassifyListBean.serializer(), data) }
    }

    @JvmStatic
    fun fetchGameLaunch(classifyId: Long, page: Int, pageSize: Int, randomSeed: String, callback: ResultCallback<GameLaunchBean>?) {
        val params = JSONObject().put("classifyId", classifyId).put("page", page).put("pageSize", pageSize).put("randomSeed", randomSeed)
        post(PATH_OUTSIDE_GAMES, params, callback) { data -> decode(GameLaunchBean.serializer(), data) }
    }

    @JvmStatic
    fun fetchGameCoinInfo(page: Int, pageSize: Int, keyword: String, callback: ResultCallback<GameCoinBean>?) {
        val params = JSONObject().put("keyword", keyword).put("page", page).put("pageSize", pageSize)
        post(PATH_OUTSIDE_SEARCH, params, callback) { data -> decode(GameCoinBean.serializer(), data) }
    }

    @JvmStatic
    fun fetchGameSetting(callback: ResultCallback<GameSearchInfo>?) {
        post(PATH_OUTSIDE_SEARCH_INFO, JSONObject(), callback) { data -> decode(GameSearchInfo.serializer(), data) }
    }

    @JvmStatic
    fun fetchGameTopic(page: Int, pageSize: Int, callback: ResultCallback<GameTopicBean>?) {
        val params = JSONObject().put("page", page).put("pageSize", pageSize)
        post(PATH_OUTSIDE_TOPICS, params, callback) { data -> decode(GameTopicBean.serializer(), data) }
    }

    @JvmStatic
    fun fetchWelfareInfo(callback: ResultCallback<GameConfig>?) {
        post(PATH_OUTSIDE_WELFARE, JSONObject(), callback) { data -> decode(GameConfig.serializer(), data) }
    }

    @JvmStatic
    fun fetchGameTab(callback: ResultCallback<GameTabBean>?) {
        post(PATH_OUTSIDE_TABS, JSONObject(), callback) { data -> decode(GameTabBean.serializer(), data) }
    }

    @JvmStatic
    fun fetchGuildsConfig(callback: ResultCallback<GuildsConfigBean>?) {
        post(PATH_GUILD_CONFIG, JSONObject(), callback) { data -> decode(GuildsConfigBean.serializer(), data) }
    }

    @JvmStatic
    fun fetchMineGuild(callback: ResultCallback<MineGuildBean>?) {
        post(PATH_GUILD_MINE, JSONObject(), callback) { data -> decode(MineGuildBean.serializer(), data) }
    }

    @JvmStatic
    fun joinGuild(guildId: Long, callback: ResultCallback<GuildRecommendBean>?) {
        post(PATH_GUILD_JOIN, JSONObject().put("guildId", guildId), callback) { data -> decode(GuildRecommendBean.serializer(), data) }
    }

    @JvmStatic
    fun fetchGuildRecommend(page: Int, pageSize: Int, callback: ResultCallback<GuildPageBean>?) {
        val params = JSONObject().put("page", page).put("pageSize", pageSize)
        post(PATH_GUILD_RECOMMEND, params, callback) { data -> decode(GuildPageBean.serializer(), data) }
    }

    @JvmStatic
    fun searchGuilds(keyword: String, callback: ResultCallback<GuildPageBean>?) {
        post(PATH_GUILD_SEARCH, JSONObject().put("keyword", keyword), callback) { data -> decode(GuildPageBean.serializer(), data) }
    }

    @JvmStatic
    fun fetchGameWidget(callback: ResultCallback<GameWidgetResBean?>?) {
        post(PATH_GAME_WIDGET, JSONObject(), callback) { data ->
            (data as? JSONObject)?.let { GsonUtils.fromJson(it.toString(), GameWidgetResBean::class.java) }
        }
    }

    /** 短视频流的下一批（服务端按设备记住看到哪里） */
    fun fetchGameTaskConfig(callback: ResultCallback<Any>?) {
        post(PATH_VIDEO_LIST, JSONObject(), callback) { data -> decode(GameTaskConfigBean.serializer(), data) }
    }

    fun submitSignIn(item: SignInRequest, callback: ResultCallback<JSONObject>?) {
        val params = JSONObject().put("itemId", item.itemId).put("liked", item.liked)
        post(PATH_VIDEO_LIKE, params, callback) { data -> data as? JSONObject }
    }

    /** 回调的文案失败时为空串 */
    fun fetchStringByKey(payload: String, callback: (Boolean, String, String?, String?) -> Unit) {
        val resultCallback = ResultCallback<String> { ok, text, code, msg -> callback(ok, text ?: "", code, msg) }
        post(PATH_SHARE_TEXT, JSONObject().put("key", payload), resultCallback) { data -> data as? String }
    }

    @JvmStatic
    fun fetchResetList(page: Int, size: Int, callback: ResultCallback<ResetResponse>?) {
        val params = JSONObject().put("page", page).put("size", size)
        post(PATH_RESET_LIST, params, callback) { data -> decode(ResetResponse.serializer(), data) }
    }

    @JvmStatic
    fun resetGame(prdId: String, callback: ResultCallback<JSONObject>?) {
        post(PATH_RESET_GAME, JSONObject().put("prdId", prdId), callback) { data -> data as? JSONObject }
    }

    @JvmStatic
    fun fetchSameStyleGames(prdId: String, callback: ResultCallback<GameListResult>?) {
        post(PATH_SAME_STYLE_GAMES, JSONObject().put("prdId", prdId), callback) { data ->
            val array = (data as? JSONObject)?.optJSONArray("games") ?: return@post null
            GameListResult((0 until array.length()).map { i -> GameItem(json.decodeFromString(GameInfo.serializer(), array.getJSONObject(i).toString())) })
        }
    }

    /** 极速通关重新开始；参数 taskId；data：结果对象 */
    @JvmStatic
    fun restartSpeedPass(taskId: Long, callback: ResultCallback<JSONObject>?) {
        post(PATH_SPEED_PASS_RESTART, JSONObject().put("taskId", taskId), callback) { data -> data as? JSONObject }
    }

    /** 上报广告价格与广告形式；参数 price、adType；data：true/false */
    @JvmStatic
    fun submitAdPrice(price: Int, adType: Int, callback: ResultCallback<Boolean>?) {
        fetchHomeFlag(PATH_AD_PRICE, JSONObject().put("price", price).put("adType", adType), callback)
    }

    /**
     * 同步任务：游戏 prdId 的关卡 level、进度 progress、上次同步后新增的插屏/激励视频次数与价格（没有价格时不传）；
     * data：任务配置 [AdTaskConfig]
     */
    @JvmStatic
    fun syncTask(
        prdId: String, level: String, progress: Float, interactionCount: Int, rewardCount: Int,
        interactionPrice: Double?, rewardPrice: Double?, callback: ResultCallback<AdTaskConfig>?
    ) {
        val params = JSONObject().put("prdId", prdId).put("level", level).put("progress", progress.toDouble())
            .put("interactionCount", interactionCount).put("rewardCount", rewardCount)
            .put("interactionPrice", interactionPrice).put("rewardPrice", rewardPrice)
        post(PATH_SYNC_TASK, params, callback) { data -> AdTaskConfig.parse(data as? JSONObject) }
    }

    /** 清除这些游戏的存档；参数 prdIds、clearAll；data：true/false */
    @JvmStatic
    fun clearGameData(prdIds: List<String>, clearAll: Boolean, callback: ResultCallback<Boolean>?) {
        val params = JSONObject().put("prdIds", org.json.JSONArray(prdIds)).put("clearAll", clearAll)
        fetchHomeFlag(PATH_CLEAR_GAME_DATA, params, callback)
    }

    /** 用户额度；data：{coins, cash} */
    @JvmStatic
    fun fetchQuota(callback: ResultCallback<QuotaInfo?>?) {
        post(PATH_SIDEBAR_QUOTA, JSONObject(), callback) { data -> QuotaInfo.parse(data as? JSONObject) }
    }

    /** 侧边栏活动；data：{items: [{type, status, days}]}，type 4 每日提现、5 签到领奖、6 天天领现金 */
    @JvmStatic
    fun fetchSidebarActivities(callback: ResultCallback<List<SidebarItem>>?) {
        post(PATH_SIDEBAR_ACTIVITIES, JSONObject(), callback) { data ->
            val array = (data as? JSONObject)?.optJSONArray("items") ?: return@post null
            (0 until array.length()).mapNotNull { i -> parseSidebarActivity(array.optJSONObject(i)) }
        }
    }

    private fun parseSidebarActivity(item: JSONObject?): SidebarItem? {
        if (item == null) return null
        val status = item.optInt("status", 0)
        val days = item.optJSONArray("days") ?: org.json.JSONArray()
        val dayList = (0 until days.length()).mapNotNull { days.optJSONObject(it) }
        return when (item.optInt("type", 0)) {
            4 -> RedBagInfo(status, dayList.map {
                RedBagInfo.RedBagDay(it.optInt("status", 0), it.optString("statusDesc", ""), it.optString("dayDesc", ""))
            })
            5 -> SignInItem(status, dayList.map {
                SignInItem.SignInDay(
                    it.optString("dayDesc", ""), it.optString("amountDesc", ""),
                    it.optInt("state", 0), it.optInt("received", 0), it.optInt("available", 0)
                )
            })
            6 -> DailyCashItem(status, dayList.map {
                val reward = it.optJSONObject("reward") ?: JSONObject()
                DailyCashItem.DailyCashDay(
                    it.optString("dayDesc", ""), it.optBoolean("signed", false),
                    DailyCashItem.Reward(
                        reward.optInt("status", 0), reward.optString("amountDesc", ""), reward.optString("amountText", "")
                    )
                )
            })
            else -> null
        }
    }

    /** 用户的道具；data：{items: [...]} */
    @JvmStatic
    fun fetchSidebarProps(callback: ResultCallback<ActivityListResult?>?) {
        post(PATH_SIDEBAR_PROPS, JSONObject(), callback) { data -> ActivityListResult.parse(data as? JSONObject) }
    }

    /** 推荐游戏；参数 prdId；data：{games: [...]} */
    @JvmStatic
    fun fetchSidebarRecommend(prdId: String, callback: ResultCallback<RecommendProductData?>?) {
        post(PATH_SIDEBAR_RECOMMEND, JSONObject().put("prdId", prdId), callback) { data ->
            val array = (data as? JSONObject)?.optJSONArray("games") ?: return@post null
            RecommendProductData((0 until array.length()).map { i -> json.decodeFromString(GameInfo.serializer(), array.getJSONObject(i).toString()) })
        }
    }

    /** 兑换条件；data：{minCoins, enabled} */
    @JvmStatic
    fun fetchConvertCheck(callback: ResultCallback<Pair<Int, Boolean>>?) {
        post(PATH_CONVERT_CHECK, JSONObject(), callback) { data ->
            (data as? JSONObject)?.let { Pair(it.optInt("minCoins", 0), it.optBoolean("enabled", false)) }
        }
    }

    /** 红包币兑换现金；data：{cash, coins}（得到的现金与用掉的红包币） */
    @JvmStatic
    fun convertCash(callback: ResultCallback<Pair<Double, Int>>?) {
        post(PATH_CONVERT_CASH, JSONObject(), callback) { data ->
            (data as? JSONObject)?.let { Pair(it.optDouble("cash", 0.0), it.optInt("coins", 0)) }
        }
    }

    /** 看视频加领奖励；参数 prdId、posId、requestId、recordId；data：奖励 */
    @JvmStatic
    fun requestAdReward(prdId: String, adResponse: AdResponse, recordId: Long, callback: ResultCallback<RewardConfig>?) {
        val params = JSONObject().put("prdId", prdId).put("posId", adResponse.posId)
            .put("requestId", adResponse.requestId).put("recordId", recordId)
        post(PATH_AD_REWARD, params, callback) { data -> RewardConfig.parse(data as? JSONObject) }
    }

    /** 退出弹窗样式；参数 prdId；data：{type}（1 提现提示、2 用户意图、其它游戏推荐） */
    @JvmStatic
    fun fetchExitStyle(prdId: String, callback: ResultCallback<TypeConfig>?) {
        post(PATH_EXIT_STYLE, JSONObject().put("prdId", prdId), callback) { data -> TypeConfig.fromJson(data as? JSONObject) }
    }

    /** 兑换码；参数 code；data：true/false */
    @JvmStatic
    fun redeemCode(code: String, callback: ResultCallback<Boolean>?) {
        fetchHomeFlag(PATH_REDEEM_CODE, JSONObject().put("code", code), callback)
    }

    /** 使用道具；参数 propsId；data：true/false */
    @JvmStatic
    fun useProps(propsId: Long, callback: ResultCallback<Boolean>?) {
        fetchHomeFlag(PATH_PROPS_USE, JSONObject().put("propsId", propsId), callback)
    }

    /** 游戏页 bridge 的 getHttp / postHttp：应用服务端的一个路径，data 原样交回；get 时参数放在 query 中 */
    @JvmStatic
    fun requestRaw(path: String, params: JSONObject, get: Boolean, callback: ResultCallback<Any>?) {
        post(path, params, callback, get) { data -> data }
    }

    private fun <T> decode(deserializer: DeserializationStrategy<T>, data: Any?): T? {
        if (data !is JSONObject) return null
        return json.decodeFromString(deserializer, data.toString())
    }

    private fun <T> post(path: String, params: JSONObject, callback: ResultCallback<T>?, get: Boolean = false, parse: (Any?) -> T?) {
        if (!AppManager.getInstance().isPrivacyAgreed()) {
            deliver(callback, false, null, ERROR_NO_CONSENT, "privacy not agreed")
            return
        }
        val request = try {
            val app = AdSdk.getApplication()
            val body = UrlBuilder.buildBaseParams(app)
            params.keys().forEach { key -> body.put(key, params.opt(key)) }
            if (get) {
                val url = (UrlBuilder.getHost() + path).toHttpUrl().newBuilder()
                body.keys().forEach { key -> url.addQueryParameter(key, body.opt(key)?.toString()) }
                Request.Builder().url(url.build()).get().build()
            } else {
                Request.Builder()
                    .url(UrlBuilder.getHost() + path)
                    .post(body.toString().toRequestBody(jsonMediaType))
                    .build()
            }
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

    /** 出错上报（AdSdkInitializer 的 SDK 事件回调）。参数 message；data：任意 */
    const val PATH_GAME_ERROR = "api/game/error"

    /** 上报一条出错信息，不关心结果 */
    @JvmStatic
    fun reportGameError(message: String?) {
        post<Any>(PATH_GAME_ERROR, JSONObject().put("message", message ?: ""), null) { data -> data }
    }
}
