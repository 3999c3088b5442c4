package com.daltatix.yhyyb.game.bussiness.bridge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.VibrateUtils
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.CompleteJsonFalseCallback
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.ProgressRelayCallback
import com.talratra.guang.adsource.mediatomsource.JsCallback
import com.talratra.guang.adsource.mediatomsource.AntiAddictionManager2
import com.talratra.guang.adsource.mediatomsource.BaseBridge
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.UrlBuilder
import com.talratra.guang.adsource.mediatomsource.UserProfile2
import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.BridgeHandler
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameLaunchResult
import com.talratra.guang.adsource.mediatomsource.GameProcessBridge
import com.talratra.guang.adsource.mediatomsource.GameProcessBridgeHolder
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.json.JSONObject

/**
 * 游戏页 bridge 实现。
 *
 * - 页面通过 DWebView 注册的 [call] 调用本类的 [IBridgeInterface] 方法（DSBridge 协议：
 *   参数 {data, _dscbstub}，同步返回 {code, data}，异步结果回调页面的 _dscbstub 函数）。
 * - 页面/设备相关的方法在本进程直接处理，通过 [iBridgeCallback]（游戏 Fragment）完成。
 * - 业务相关的方法（广告、用户、提现、任务、网络请求……）在游戏进程中经 [GameProcessBridge]
 *   转发到主进程的游戏业务（[setGameId] 之后）；未连接主进程业务时以失败结果回调。
 * - 未注册主进程业务时（主进程的 GameContainerBridgeInterfaceProxy 中、单进程容器）用户、网络请求、
 *   防沉迷等由本进程的服务完成（[GameApiClient] 请求应用服务端），广告、任务等交给当前游戏的 [outsideBridge]；
 *   本进程做不了的业务以失败结果回调。
 */
class WebBridgeInterfaceImp(
    private val context: Context,
    val iBridgeCallback: IBridgeCallback
) : IBridgeInterface {

    /** 主进程游戏业务的 scope id，未注册时为 null */
    @Volatile
    private var remoteScopeId: String? = null
    private var spName: String = ""
    private var deviceInfo: GameLaunchResult? = null
    private var screenCheckEnabled = false
    private var screenCheckUpload = false
    private var connected = true

    /** 当前游戏的页面消息处理（由 GameContainerBridgeInterfaceProxy 设置，游戏进程中为 null） */
    var outsideBridge: BaseBridge? = null

    /** 游戏进程中本页使用的主进程连接（主进程中为 null） */
    private val boundBridge: GameProcessBridge? = processBridge()?.also { it.bind(context) }

    // ================= 游戏进程控制 =================

    /** 游戏存储使用的 key（游戏 id 与子 id） */
    fun setSpKeys(gameKey: String, gameSubKey: String) {
        spName = gameKey + gameSubKey
    }

    /** 主进程业务注册完成：之后的业务调用转发到该 scope，并让主进程开始加载游戏 */
    fun setGameId(scopeId: String) {
        remoteScopeId = scopeId
        processBridge()?.startLoadGame(scopeId)
    }

    fun setDeviceInfo(info: GameLaunchResult) {
        deviceInfo = info
    }

    fun setScreenCheckEnabled(enabled: Boolean) {
        screenCheckEnabled = enabled
    }

    /** 画面检查的结果是否上报 */
    fun setImmersive(upload: Boolean) {
        screenCheckUpload = upload
    }

    /** 页面加载失败：通知主进程展示错误页 */
    fun startGame() {
        val scopeId = remoteScopeId ?: return
        processBridge()?.showErrorView(scopeId)
    }

    /** 页面加载成功：通知主进程隐藏错误页 */
    fun releaseGame() {
        val scopeId = remoteScopeId ?: return
        processBridge()?.hideErrorView(scopeId)
    }

    fun disconnect() {
        if (!connected) return
        connected = false
        remoteScopeId = null
        boundBridge?.unbind()
    }

    fun dispose() {
        disconnect()
    }

    // ================= 页面入口（DSBridge 协议） =================

    @JavascriptInterface
    fun call(methodName: String?, argStr: String?): String {
        val ret = JSONObject().put(KEY_CODE, -1).put(KEY_DATA, "")
        methodName ?: return ret.toString()
        val arg = parse(argStr)
        val params = when (val data = arg.opt(KEY_DATA)) {
            is JSONObject -> data
            is String -> parse(data)
            else -> JSONObject()
        }
        val callbackName = arg.optString(KEY_CALLBACK_STUB)
        val methods = IBridgeInterface::class.java.methods.filter { it.name == methodName }
        val asyncMethod = methods.firstOrNull {
            it.parameterTypes.size == 2 && it.parameterTypes[1] == EventListener::class.java
        }
        val syncMethod = methods.firstOrNull { it.parameterTypes.size == 1 }
        try {
            if (asyncMethod != null && (callbackName.isNotEmpty() || syncMethod == null)) {
                asyncMethod.invoke(this, params, pageListener(methodName, PageHandler(callbackName)))
                ret.put(KEY_CODE, 0)
            } else if (syncMethod != null) {
                val value = syncMethod.invoke(this, params)
                ret.put(KEY_CODE, 0).put(KEY_DATA, if (value == null || value == Unit) "" else value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret.toString()
    }

    /** 各方法的结果如何交给页面：与 bridge 包中对应的回调适配类一致，其余把完整结果交给页面 */
    private fun pageListener(methodName: String, handler: BridgeHandler): EventListener = when (methodName) {
        "getCommonFilter" -> WebBridgeInterfaceImpGetCommonFilterCallback(handler)
        "displayVideoAd" -> WebBridgeInterfaceImpDisplayVideoAdCallback(handler, this)
        "downloadApp" -> WebBridgeInterfaceImpDownloadAppCallback()
        "getSystemConfig" -> WebBridgeInterfaceImpGetSystemConfigCallback()
        "loadAd" -> LoadAdCallback(handler, this)
        "loadAdView" -> LoadAdViewCallback(handler)
        "loadBidAd" -> LoadAdSdkCallback(handler)
        "setVideoQuestionListener" -> VideoQuestionListenerCallback(handler)
        "handleEvent" -> HandleEventCallback()
        "getUserInfo" -> UserInfoCallback(handler)
        "getUserCoin" -> WebBridgeInterfaceImpGetUserCoinCallback(handler)
        "modifyUserCoin" -> ModifyUserCoinCallback(handler)
        "getWithdrawHomeInfo" -> WithdrawHomeInfoCallback(handler)
        "getWithdrawRecord" -> WithdrawRecordCallback(handler)
        "withdraw" -> WithdrawCallback(handler)
        "withdrawAll" -> WithdrawAllCallback(handler)
        "bindAliPay" -> WebBridgeInterfaceImpBindAliPayCallback(handler)
        "bindWechat" -> WebBridgeInterfaceImpBindWechatCallback(handler)
        "isAliPayBind" -> AliPayBindCallback(handler)
        "isWechatBind" -> WechatBindCallback(handler)
        "canFreeBannerAd" -> WebBridgeInterfaceImpCanFreeBannerAdCallback(handler)
        "canFreeInsertAd" -> WebBridgeInterfaceImpCanFreeInsertAdCallback(handler)
        "canFreeVideoAd" -> WebBridgeInterfaceImpCanFreeVideoAdCallback(handler)
        "checkAntiAddictionPage" -> WebBridgeInterfaceImpCheckAntiAddictionPageCallback(handler)
        "downloadFile" -> WebBridgeInterfaceImpDownloadFileCallback(handler)
        "getAchievementTask" -> WebBridgeInterfaceImpGetAchievementTaskCallback(handler)
        "getCourtyardBuildInfo" -> WebBridgeInterfaceImpGetCourtyardBuildInfoCallback(handler)
        "getCpBallAction" -> WebBridgeInterfaceImpGetCpBallActionCallback(handler)
        "getCpBallIndex" -> WebBridgeInterfaceImpGetCpBallIndexCallback(handler)
        "getDailyTask" -> WebBridgeInterfaceImpGetDailyTaskCallback(handler)
        "getGameHomeInfo" -> WebBridgeInterfaceImpGetGameHomeInfoCallback(handler)
        "getHttp" -> WebBridgeInterfaceImpGetHttpCallback(handler)
        "postHttp" -> PostHttpCallback(handler)
        "getIngotWithdrawHomeInfo" -> WebBridgeInterfaceImpGetIngotWithdrawHomeInfoCallback(handler)
        "ingotWithdraw" -> IngotWithdrawCallback(handler)
        "getLotteryWithdrawInfo" -> WebBridgeInterfaceImpGetLotteryWithdrawInfoCallback(handler)
        "getProductConfig" -> WebBridgeInterfaceImpGetProductConfigCallback(handler)
        "getReward" -> WebBridgeInterfaceImpGetRewardCallback(handler)
        "preloadAd" -> PreloadAdCallback(handler)
        "queryBackupData" -> QueryBackupDataCallback(handler)
        "syncTask" -> SyncTaskCallback(handler)
        "syncTaskBegin" -> SyncTaskBeginCallback(handler)
        "syncStageEnter" -> SyncStageEnterCallback(handler)
        "syncStageLeave" -> SyncStageLeaveCallback(handler)
        else -> object : EventListener {
            override fun callback(jsonObject: JSONObject) {
                handler.complete(jsonObject.toString())
            }
        }
    }

    /** 页面的回调函数（_dscbstub）：complete 后删除，setProgressData 保留 */
    private inner class PageHandler(private val callbackName: String) : BridgeHandler {
        override fun complete(retValue: String?) = deliver(retValue, true)

        override fun complete() = deliver(null, true)

        override fun setProgressData(value: String?) = deliver(value, false)

        private fun deliver(value: String?, finished: Boolean) {
            if (callbackName.isEmpty()) return
            val ret = JSONObject().put(KEY_CODE, 0).put(KEY_DATA, value ?: JSONObject.NULL)
            val cleanup = if (finished) "delete window.$callbackName;" else ""
            iBridgeCallback.evaluateJavascript("try{$callbackName($ret.$KEY_DATA);$cleanup}catch(e){}")
        }
    }

    /**
     * 广告事件后检查游戏画面是否白屏（仅系统内核且开启检查时）；白屏且需要上报时经 [webScreenCheckUpload] 上报
     */
    fun try2ScreenCheck(jsonObject: JSONObject) {
        if (!screenCheckEnabled) return
        ui {
            val view = iBridgeCallback.getRootView()
                ?: iBridgeCallback.getActivityInstance()?.window?.decorView
                ?: return@ui
            if (view.width <= 0 || view.height <= 0) return@ui
            val bitmap = Bitmap.createBitmap(SAMPLE_SIZE, SAMPLE_SIZE, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.scale(SAMPLE_SIZE.toFloat() / view.width, SAMPLE_SIZE.toFloat() / view.height)
            view.draw(canvas)
            val pixels = IntArray(SAMPLE_SIZE * SAMPLE_SIZE)
            bitmap.getPixels(pixels, 0, SAMPLE_SIZE, 0, 0, SAMPLE_SIZE, SAMPLE_SIZE)
            bitmap.recycle()
            val blank = pixels.all { it == pixels[0] }
            if (blank && screenCheckUpload) {
                webScreenCheckUpload(JSONObject(jsonObject.toString()).put(KEY_BLANK, true))
            }
        }
    }

    // ================= 转发到主进程 =================

    private fun processBridge(): GameProcessBridge? = GameProcessBridgeHolder.find(context.toString())

    /** 同步转发；未连接时（业务侧）交给 [outsideBridge]，返回 null */
    private fun forward(name: String, jsonObject: JSONObject): String? {
        val scopeId = remoteScopeId
        if (scopeId == null) {
            outsideBridge?.handleMessage(name, jsonObject, NO_ANSWER)
            return null
        }
        return processBridge()?.invokeForResult(scopeId, name, jsonObject.toString())
    }

    /** 异步转发；未连接时（业务侧）交给 [outsideBridge]，没有处理的以失败结果回调 */
    private fun forward(name: String, jsonObject: JSONObject, eventListener: EventListener) {
        val scopeId = remoteScopeId
        val bridge = processBridge()
        if (scopeId == null || bridge == null) {
            if (scopeId != null || outsideBridge?.handleMessage(name, jsonObject, eventListener) != true) {
                eventListener.callback(failure())
            }
            return
        }
        bridge.callWithCallback(scopeId, name, jsonObject.toString(), remoteCallback(name, eventListener))
    }

    /** 业务调用：已注册主进程业务（游戏进程）时转发过去；否则（主进程、单进程）由 [local] 在本进程完成 */
    private fun business(
        name: String,
        jsonObject: JSONObject,
        eventListener: EventListener,
        local: (EventListener) -> Unit
    ) {
        if (remoteScopeId != null) {
            forward(name, jsonObject, eventListener)
        } else {
            local(eventListener)
        }
    }

    /** 当前用户（应用服务端 api/user/info）；失败时以失败结果回调 */
    private fun withUser(eventListener: EventListener, answer: (UserProfile2) -> JSONObject) {
        GameApiClient.fetchWelfareStatusDefault(ResultCallback { ok, profile, _, _ ->
            eventListener.callback(if (ok && profile != null) answer(profile) else failure())
        })
    }

    /** getHttp / postHttp：页面给出应用服务端的路径（或该服务端下的完整地址）与参数，应答 {code, msg, data} */
    private fun http(jsonObject: JSONObject, get: Boolean, eventListener: EventListener) {
        val path = jsonObject.optString(KEY_URL).removePrefix(UrlBuilder.getHost()).trimStart('/')
        if (path.isEmpty() || path.contains("://")) {
            eventListener.callback(failure())
            return
        }
        val params = jsonObject.optJSONObject(KEY_PARAMS) ?: JSONObject()
        GameApiClient.requestRaw(path, params, get, ResultCallback { ok, data, code, msg ->
            val answer = JSONObject().put(KEY_CODE, code ?: "").put(KEY_MSG, msg ?: "")
            if (ok) answer.put(KEY_DATA, data ?: JSONObject.NULL)
            eventListener.callback(answer)
        })
    }

    /** 屏幕检查结果上报（主进程业务） */
    fun forwardRequest(name: String, paramsJson: String) {
        forward(name, parse(paramsJson))
    }

    /** 画面检查的结果经此接口上报 */
    val bridgeInterfaceProxy: IBridgeInterface
        get() = this

    /** 主进程结果的回调：广告加载类转发中间结果，其余只转发完成结果（空结果按失败应答） */
    private fun remoteCallback(name: String, eventListener: EventListener): BridgeCallbacks {
        val handler = ListenerHandler(eventListener)
        return if (name in PROGRESS_CALLS) ProgressRelayCallback(handler) else CompleteJsonFalseCallback(handler)
    }

    /** 把主进程的结果交给页面的回调适配类 */
    private class ListenerHandler(private val eventListener: EventListener) : JsCallback {
        override fun complete(retValue: String?) {
            eventListener.callback(retValue?.let { parseOrNull(it) } ?: failure())
        }

        override fun complete() = complete(null)

        override fun setProgressData(value: String?) = complete(value)
    }

    private fun ui(block: () -> Unit) = ThreadUtils.runOnUiThread { block() }

    private fun sp(): SPUtils = SPUtils.getInstance(spName.ifEmpty { SP_DEFAULT })

    // ================= IBridgeInterface =================

    override fun handleEvent(jsonObject: JSONObject, eventListener: EventListener) {
        if (remoteScopeId != null) {
            forward("handleEvent", jsonObject, eventListener)
        } else {
            iBridgeCallback.handleEvent(jsonObject, eventListener)
        }
    }

    override fun isTest(jsonObject: JSONObject): Boolean =
        forward("isTest", jsonObject)?.toBoolean() ?: false

    override fun getPheadString(jsonObject: JSONObject): String =
        forward("getPheadString", jsonObject) ?: ""

    override fun isAdShield(jsonObject: JSONObject): Boolean =
        forward("isAdShield", jsonObject)?.toBoolean() ?: false

    override fun isDebug(jsonObject: JSONObject): Boolean =
        forward("isDebug", jsonObject)?.toBoolean() ?: GameBusinessSdk.isDebugMode()

    override fun isPrivacyAgree(jsonObject: JSONObject): Boolean =
        forward("isPrivacyAgree", jsonObject)?.toBoolean() ?: GameBusinessSdk.isPrivacyAccepted()

    override fun configPush(jsonObject: JSONObject) {
        forward("configPush", jsonObject)
    }

    override fun logcat(jsonObject: JSONObject) {
        android.util.Log.d(LOG_TAG, jsonObject.toString())
    }

    override fun track(jsonObject: JSONObject) {
        if (forward("track", jsonObject) == null && remoteScopeId == null) {
            EventReporter.send(jsonObject.optString(KEY_EVENT), jsonObject.optJSONObject(KEY_PROPERTIES) ?: JSONObject())
        }
    }

    override fun triggerBehavior(jsonObject: JSONObject) {
        forward("triggerBehavior", jsonObject)
    }

    override fun toast(jsonObject: JSONObject) {
        val message = jsonObject.optString(KEY_MESSAGE)
        if (message.isNotEmpty()) ToastUtils.showShort(message)
    }

    override fun exitPage(jsonObject: JSONObject) = ui { iBridgeCallback.exitPage() }

    override fun launchH5Page(jsonObject: JSONObject) {
        if (!iBridgeCallback.launchH5Page(jsonObject)) forward("launchH5Page", jsonObject)
    }

    override fun takeOverBackpressed(jsonObject: JSONObject) {
        val enable = jsonObject.optBoolean(KEY_ENABLE, false)
        ui { iBridgeCallback.takeOverBackPressed(enable) }
    }

    override fun getScreenResolution(jsonObject: JSONObject): String =
        JSONObject()
            .put(KEY_WIDTH, ScreenUtils.getScreenWidth())
            .put(KEY_HEIGHT, ScreenUtils.getScreenHeight())
            .toString()

    override fun getNetworkState(jsonObject: JSONObject): String =
        JSONObject()
            .put(KEY_CONNECTED, NetworkUtils.isConnected())
            .put(KEY_TYPE, NetworkUtils.getNetworkType().name)
            .toString()

    override fun getHost(jsonObject: JSONObject): String =
        forward("getHost", jsonObject) ?: UrlBuilder.getHost()

    override fun getDeviceId(jsonObject: JSONObject): String = forward("getDeviceId", jsonObject) ?: ""

    override fun saveSpData(jsonObject: JSONObject) {
        sp().put(jsonObject.optString(KEY_KEY), jsonObject.optString(KEY_VALUE))
    }

    override fun getSpData(jsonObject: JSONObject): String = sp().getString(jsonObject.optString(KEY_KEY), "")

    override fun removeSpData(jsonObject: JSONObject) {
        sp().remove(jsonObject.optString(KEY_KEY))
    }

    override fun clearSpData(jsonObject: JSONObject) {
        sp().clear()
    }

    override fun loadAd(jsonObject: JSONObject, eventListener: EventListener) =
        forward("loadAd", jsonObject, eventListener)

    override fun preloadAd(jsonObject: JSONObject) {
        forward("preloadAd", jsonObject)
    }

    override fun preloadAd(jsonObject: JSONObject, eventListener: EventListener) =
        forward("preloadAd", jsonObject, eventListener)

    override fun showAd(jsonObject: JSONObject) {
        forward("showAd", jsonObject)
    }

    override fun loadAdView(jsonObject: JSONObject, eventListener: EventListener) =
        forward("loadAdView", jsonObject, eventListener)

    override fun showAdView(jsonObject: JSONObject) {
        forward("showAdView", jsonObject)
    }

    override fun hideAdView(jsonObject: JSONObject) {
        forward("hideAdView", jsonObject)
    }

    override fun getReward(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getReward", jsonObject, eventListener)

    override fun canFreeBannerAd(jsonObject: JSONObject, eventListener: EventListener) =
        forward("canFreeBannerAd", jsonObject, eventListener)

    override fun canFreeInsertAd(jsonObject: JSONObject, eventListener: EventListener) =
        forward("canFreeInsertAd", jsonObject, eventListener)

    override fun canFreeVideoAd(jsonObject: JSONObject, eventListener: EventListener) =
        forward("canFreeVideoAd", jsonObject, eventListener)

    override fun displayVideoAd(jsonObject: JSONObject, eventListener: EventListener) =
        forward("displayVideoAd", jsonObject, eventListener)

    override fun loadBidAd(jsonObject: JSONObject, eventListener: EventListener) =
        forward("loadBidAd", jsonObject, eventListener)

    override fun preloadBidAd(jsonObject: JSONObject) {
        forward("preloadBidAd", jsonObject)
    }

    override fun dpToPx(jsonObject: JSONObject): Int = SizeUtils.dp2px(jsonObject.optDouble(KEY_VALUE, 0.0).toFloat())

    override fun spToPx(jsonObject: JSONObject): Int = SizeUtils.sp2px(jsonObject.optDouble(KEY_VALUE, 0.0).toFloat())

    override fun downloadApp(jsonObject: JSONObject, eventListener: EventListener) =
        forward("downloadApp", jsonObject, eventListener)

    override fun downloadFile(jsonObject: JSONObject, eventListener: EventListener) =
        forward("downloadFile", jsonObject, eventListener)

    override fun getUserInfo(jsonObject: JSONObject, eventListener: EventListener) =
        business("getUserInfo", jsonObject, eventListener) { listener -> withUser(listener) { it.toJson() } }

    override fun getUserCoin(jsonObject: JSONObject, eventListener: EventListener) =
        business("getUserCoin", jsonObject, eventListener) { listener ->
            withUser(listener) { JSONObject().put(KEY_COIN, it.toJson().opt(KEY_BALANCE)) }
        }

    override fun modifyUserCoin(jsonObject: JSONObject, eventListener: EventListener) =
        forward("modifyUserCoin", jsonObject, eventListener)

    override fun getWithdrawHomeInfo(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getWithdrawHomeInfo", jsonObject, eventListener)

    override fun getStatusBarHeight(jsonObject: JSONObject): Int = BarUtils.getStatusBarHeight()

    override fun getNotchHeight(jsonObject: JSONObject): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0
        val insets = iBridgeCallback.getActivityInstance()?.window?.decorView?.rootWindowInsets
        return insets?.displayCutout?.safeInsetTop ?: 0
    }

    override fun getSystemConfig(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getSystemConfig", jsonObject, eventListener)

    override fun logout(jsonObject: JSONObject) {
        forward("logout", jsonObject)
    }

    override fun getWithdrawRecord(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getWithdrawRecord", jsonObject, eventListener)

    override fun withdraw(jsonObject: JSONObject, eventListener: EventListener) =
        forward("withdraw", jsonObject, eventListener)

    override fun withdrawAll(jsonObject: JSONObject, eventListener: EventListener) =
        forward("withdrawAll", jsonObject, eventListener)

    override fun openWanzhuanWithdraw(jsonObject: JSONObject) {
        forward("openWanzhuanWithdraw", jsonObject)
    }

    override fun bindAliPay(jsonObject: JSONObject, eventListener: EventListener) =
        forward("bindAliPay", jsonObject, eventListener)

    override fun bindWechat(jsonObject: JSONObject, eventListener: EventListener) =
        forward("bindWechat", jsonObject, eventListener)

    override fun webScreenCheckUpload(jsonObject: JSONObject) {
        forward("webScreenCheckUpload", jsonObject)
    }

    override fun launchUserProtocol(jsonObject: JSONObject) {
        forward("launchUserProtocol", jsonObject)
    }

    override fun launchPrivacyPolicy(jsonObject: JSONObject) {
        forward("launchPrivacyPolicy", jsonObject)
    }

    override fun launchSdkSettingPage(jsonObject: JSONObject) {
        forward("launchSdkSettingPage", jsonObject)
    }

    override fun launchFeedbackPage(jsonObject: JSONObject) {
        forward("launchFeedbackPage", jsonObject)
    }

    override fun vibrator(jsonObject: JSONObject) {
        VibrateUtils.vibrate(jsonObject.optLong(KEY_DURATION, DEFAULT_VIBRATE_MS))
    }

    override fun setH5Version(jsonObject: JSONObject) {
        forward("setH5Version", jsonObject)
    }

    override fun isWechatInstall(jsonObject: JSONObject): Boolean = AppUtils.isAppInstalled(PKG_WECHAT)

    override fun isAliPayInstall(jsonObject: JSONObject): Boolean = AppUtils.isAppInstalled(PKG_ALIPAY)

    override fun backupUserData(jsonObject: JSONObject) {
        forward("backupUserData", jsonObject)
    }

    override fun queryBackupData(jsonObject: JSONObject, eventListener: EventListener) =
        forward("queryBackupData", jsonObject, eventListener)

    override fun getProductConfig(jsonObject: JSONObject, eventListener: EventListener) =
        business("getProductConfig", jsonObject, eventListener) { listener ->
            GameApiClient.fetchGameConfig(jsonObject.optString(KEY_PRD_ID), ResultCallback { ok, config, _, _ ->
                listener.callback(if (ok && config != null) config else failure())
            })
        }

    override fun getIngotWithdrawHomeInfo(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getIngotWithdrawHomeInfo", jsonObject, eventListener)

    override fun ingotWithdraw(jsonObject: JSONObject, eventListener: EventListener) =
        forward("ingotWithdraw", jsonObject, eventListener)

    override fun getCpBallIndex(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getCpBallIndex", jsonObject, eventListener)

    override fun getCpBallAction(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getCpBallAction", jsonObject, eventListener)

    override fun copyToClipboard(jsonObject: JSONObject) {
        val text = jsonObject.optString(KEY_MESSAGE)
        ui { ClipboardUtils.copyText(text) }
    }

    override fun getClipboardText(jsonObject: JSONObject): String = ClipboardUtils.getText()?.toString() ?: ""

    override fun onGameBegin(jsonObject: JSONObject) {
        ui { iBridgeCallback.gameBegin() }
        forward("onGameBegin", jsonObject)
    }

    override fun showDaoliangPage(jsonObject: JSONObject) {
        forward("showDaoliangPage", jsonObject)
    }

    override fun getCommonFilter(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getCommonFilter", jsonObject, eventListener)

    override fun getAchievementTask(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getAchievementTask", jsonObject, eventListener)

    override fun uploadGameAction(jsonObject: JSONObject) {
        forward("uploadGameAction", jsonObject)
    }

    override fun gameDetailInfo(jsonObject: JSONObject): String = forward("gameDetailInfo", jsonObject) ?: ""

    override fun finishGameLaunch(jsonObject: JSONObject) {
        val info = deviceInfo
        ui {
            if (info != null) iBridgeCallback.finishGameLaunch(info) else iBridgeCallback.finishGameLaunch()
        }
        forward("finishGameLaunch", jsonObject)
    }

    override fun showVideoView(jsonObject: JSONObject) = ui { iBridgeCallback.showVideoView() }

    override fun hideVideoView(jsonObject: JSONObject) = ui { iBridgeCallback.hideVideoView() }

    override fun pauseVideo(jsonObject: JSONObject) = ui { iBridgeCallback.pauseVideo() }

    override fun resumeVideo(jsonObject: JSONObject) = ui { iBridgeCallback.resumeVideo() }

    override fun playNextVideo(jsonObject: JSONObject) = ui { iBridgeCallback.playNextVideo() }

    override fun playLastVideo(jsonObject: JSONObject) = ui { iBridgeCallback.playLastVideo() }

    override fun reload(jsonObject: JSONObject) = ui { iBridgeCallback.reload() }

    override fun syncTask(jsonObject: JSONObject, eventListener: EventListener) =
        forward("syncTask", jsonObject, eventListener)

    override fun syncTaskBegin(jsonObject: JSONObject, eventListener: EventListener) =
        forward("syncTaskBegin", jsonObject, eventListener)

    override fun setVideoQuestionListener(jsonObject: JSONObject, eventListener: EventListener) =
        ui { iBridgeCallback.setVideoQuestionListener(eventListener) }

    override fun reportAnswer(jsonObject: JSONObject) {
        val index = jsonObject.optInt(KEY_INDEX, -1)
        ui { iBridgeCallback.reportAnswer(index) }
    }

    override fun getDailyTask(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getDailyTask", jsonObject, eventListener)

    override fun registerPublicProperties(jsonObject: JSONObject) {
        forward("registerPublicProperties", jsonObject)
    }

    override fun setUserGenderVideoType(jsonObject: JSONObject) {
        val gender = jsonObject.optString(KEY_VALUE)
        ui { iBridgeCallback.setUserGenderVideoType(gender) }
    }

    override fun setUserAgeVideoType(jsonObject: JSONObject) {
        val age = jsonObject.optString(KEY_VALUE)
        ui { iBridgeCallback.setUserAgeVideoType(age) }
    }

    override fun getHttp(jsonObject: JSONObject, eventListener: EventListener) =
        business("getHttp", jsonObject, eventListener) { http(jsonObject, true, it) }

    override fun postHttp(jsonObject: JSONObject, eventListener: EventListener) =
        business("postHttp", jsonObject, eventListener) { http(jsonObject, false, it) }

    override fun getCourtyardBuildInfo(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getCourtyardBuildInfo", jsonObject, eventListener)

    override fun getGameHomeInfo(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getGameHomeInfo", jsonObject, eventListener)

    override fun checkAntiAddictionPage(jsonObject: JSONObject, eventListener: EventListener) =
        business("checkAntiAddictionPage", jsonObject, eventListener) { listener ->
            val antiAddiction = AntiAddictionManager2.getInstance()
            listener.callback(
                JSONObject().put(KEY_ENABLE, antiAddiction.isEnabled).put(KEY_STATUS, antiAddiction.userStatus)
            )
        }

    override fun isWechatBind(jsonObject: JSONObject, eventListener: EventListener) =
        business("isWechatBind", jsonObject, eventListener) { listener ->
            withUser(listener) { JSONObject().put(KEY_BIND, it.toJson().optString(KEY_WEIXIN_OPEN_ID).isNotEmpty()) }
        }

    override fun isAliPayBind(jsonObject: JSONObject, eventListener: EventListener) =
        business("isAliPayBind", jsonObject, eventListener) { listener ->
            withUser(listener) { JSONObject().put(KEY_BIND, it.toJson().optString(KEY_ALI_CODE).isNotEmpty()) }
        }

    override fun showNoNetworkDialog(jsonObject: JSONObject) = ui { iBridgeCallback.showNoNetworkDialog() }

    override fun getLotteryWithdrawInfo(jsonObject: JSONObject, eventListener: EventListener) =
        forward("getLotteryWithdrawInfo", jsonObject, eventListener)

    override fun speedPassRecordFinish(jsonObject: JSONObject) {
        ui { iBridgeCallback.onSpeedPassRecordFinish() }
        forward("speedPassRecordFinish", jsonObject)
    }

    override fun syncStageEnter(jsonObject: JSONObject, eventListener: EventListener) =
        forward("syncStageEnter", jsonObject, eventListener)

    override fun syncStageLeave(jsonObject: JSONObject, eventListener: EventListener) =
        forward("syncStageLeave", jsonObject, eventListener)

    companion object {
        private const val KEY_CODE = "code"
        private const val KEY_DATA = "data"
        private const val KEY_CALLBACK_STUB = "_dscbstub"
        private const val KEY_EVENT = "event"
        private const val KEY_PROPERTIES = "properties"
        private const val KEY_MESSAGE = "message"
        private const val KEY_ENABLE = "enable"
        private const val KEY_WIDTH = "width"
        private const val KEY_HEIGHT = "height"
        private const val KEY_CONNECTED = "connected"
        private const val KEY_TYPE = "type"
        private const val KEY_KEY = "key"
        private const val KEY_VALUE = "value"
        private const val KEY_DURATION = "duration"
        private const val KEY_INDEX = "index"
        private const val SP_DEFAULT = "game_bridge"
        private const val PKG_WECHAT = "com.tencent.mm"
        private const val PKG_ALIPAY = "com.eg.android.AlipayGphone"
        private const val DEFAULT_VIBRATE_MS = 50L
        private const val KEY_BLANK = "blank"
        private const val KEY_URL = "url"
        private val PROGRESS_CALLS = setOf("loadAd", "loadAdView", "loadBidAd")
        private const val KEY_PARAMS = "params"
        private const val KEY_MSG = "msg"
        private const val KEY_COIN = "coin"
        private const val KEY_BALANCE = "balance"
        private const val KEY_PRD_ID = "prdId"
        private const val KEY_STATUS = "status"
        private const val KEY_BIND = "bind"
        private const val KEY_WEIXIN_OPEN_ID = "weixinOpenId"
        private const val KEY_ALI_CODE = "aliCode"
        private const val SAMPLE_SIZE = 32
        private val LOG_TAG = StringHelper.fetchValue("")

        /** 同步调用交给 [outsideBridge] 时不需要结果 */
        private val NO_ANSWER = object : EventListener {
            override fun callback(jsonObject: JSONObject) {}
        }

        /** 游戏进程回调中的画面检查 */
        @JvmStatic
        fun applyScreenCheckOf(bridge: WebBridgeInterfaceImp, value: String) {
            parseOrNull(value)?.let { bridge.try2ScreenCheck(it) }
        }

        @JvmStatic
        fun getCallback(bridge: WebBridgeInterfaceImp): IBridgeCallback = bridge.iBridgeCallback

        /** 失败结果：与 CompleteJsonFalseCallback 对空结果的应答相同 */
        private fun failure(): JSONObject = JSONObject().put(StringHelper.fetchValue("VF5YUw=="), false)

        private fun parseOrNull(text: String): JSONObject? = try {
            JSONObject(text)
        } catch (e: Exception) {
            null
        }

        private fun parse(text: String?): JSONObject = text?.let { parseOrNull(it) } ?: JSONObject()
    }
}
