package com.daltatix.yhyyb.game.bussiness.container

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.blankj.utilcode.util.ToastUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.builder.EnhancedRedPacketOutsideGameUIBuilder
import com.daltatix.yhyyb.game.bussiness.container.builder.RedPacketOutsideGameUIBuilder
import com.daltatix.yhyyb.game.bussiness.container.builder.SpeedPassOutsideGameUIBuilder
import com.daltatix.yhyyb.game.bussiness.container.speed.pass.GameSpeedPassExitMoreDialog
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutErrorBinding
import com.daltatix.yhyyb.game.bussiness.fragment.GameBaseFragment
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.BaseGameUIBuilder
import com.talratra.guang.adsource.mediatomsource.ConfirmCallback
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.GameLaunchResult
import com.talratra.guang.adsource.mediatomsource.GameOutsideAdView
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.SwitchGameEvent
import com.talratra.guang.adsource.mediatomsource.SyncTaskStart
import com.talratra.guang.adsource.mediatomsource.TimeStatisticianLookup
import com.talratra.guang.adsource.mediatomsource.WebRequest
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import org.json.JSONObject
import org.koin.core.parameter.parametersOf
import wendu.dsbridgex5.DWebView

/**
 * 单进程游戏容器Fragment：在本进程的 WebView 中运行游戏，
 * bridge 使用容器Koin作用域（id 为宿主Activity的toString）中的 [GameContainerBridgeInterfaceProxy]。
 */
abstract class GameContainerFragment : GameBaseFragment() {

    companion object {
        /** 增强型红包侧边栏交给宿主的点击（游戏事件名，参数为游戏id） */
        const val EVENT_SIDEBAR_TASK = "enhancedSidebarTask"
        const val EVENT_SIDEBAR_RULE = "enhancedSidebarRule"
        const val EVENT_SIDEBAR_HELP = "enhancedSidebarHelp"
    }

    private var rootLayout: FrameLayout? = null
    private var webView: DWebView? = null
    private var loadingView: ProgressBar? = null
    private var errorBinding: WanGameBusinessLayoutErrorBinding? = null
    private var pageError = false

    /** 是否还未完成第一次游戏加载 */
    private var firstLoadGame = true
    private var firstLoadStartTime = 0L

    /** 当前运行的游戏 */
    private var currentGame: MediaAdSource? = null

    /** 游戏外壳UI（红包、极速通关），按游戏配置创建，挂在 [customModelContainer] 上 */
    private var customModelContainer: FrameLayout? = null
    private var uiBuilder: BaseGameUIBuilder? = null

    /** 游戏的离线包与网页缓存；游戏页的资源请求先交给 [webRequest] */
    private val proxyController = GameProxyControllerProvider()
    @Volatile private var webRequest: WebRequest? = null

    private val proxy: GameContainerBridgeInterfaceProxy by lazy {
        runCatching {
            getKoin().getScopeOrNull(requireContext().toString())
                ?.get<GameContainerBridgeInterfaceProxy> { parametersOf(this) }
        }.getOrNull() ?: GameContainerBridgeInterfaceProxy(this)
    }

    fun getBridgeInterfaceProxy(): GameContainerBridgeInterfaceProxy = proxy

    fun isFirstLoadGame(): Boolean = firstLoadGame

    /**
     * 是否需要开屏广告，由具体游戏页决定
     */
    open fun needSplashAd(): Boolean = false

    override fun initBridgeInterface() {
        bridgeInterface = proxy
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).also { rootLayout = it }
    }

    override fun initView() {
        val root = rootLayout ?: return
        val web = DWebView(requireContext())
        web.settings.apply {
            allowFileAccess = true
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        web.setJavascriptInterface(bridgeInterface)
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageError = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (pageError) showErrorView() else hideErrorView()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == true) {
                    Logger3.log("game page error: " + request.url + " " + error?.errorCode)
                    pageError = true
                }
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
                request?.url?.let { webRequest?.intercept(it.toString()) } ?: super.shouldInterceptRequest(view, request)
        }
        root.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView = web
        customModelContainer = FrameLayout(requireContext()).also {
            root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        loadingView = ProgressBar(requireContext()).also {
            it.visibility = View.GONE
            root.addView(it, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * 展示加载中
     */
    fun startLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    /**
     * 第一次加载游戏时记录开始时间
     */
    fun startRecordFirstLoadTime() {
        if (!firstLoadGame) return
        firstLoadStartTime = SystemClock.elapsedRealtime()
    }

    override fun onLoadGame(mediaAdSource: MediaAdSource) {
        super.onLoadGame(mediaAdSource)
        currentGame = mediaAdSource
        attachUIBuilder(mediaAdSource)
        val url = mediaAdSource.config?.url
        if (!url.isNullOrBlank()) {
            // 按游戏配置准备离线包与网页缓存，完成后加载游戏页
            proxyController.requestGameSuccess(mediaAdSource, object : GameProxyController.DownloadListener2 {
                override fun onResult(showAd: Boolean) {}

                override fun onCreateWebRequestCall(webRequestCall: WebRequest?) =
                    this@GameContainerFragment.onCreateWebRequestCall(webRequestCall)

                override fun onDownloadOfflinePackageProgress(progress: Float) =
                    this@GameContainerFragment.onDownloadOfflinePackageProgress(progress)

                override fun onFinished() = loadUrl(url)
            })
            return
        }
        // 只有游戏id时，向服务端取游戏配置（游戏页地址）
        GameApiClient.fetchGameConfig(mediaAdSource.sourceKey, object : ResultCallback<JSONObject> {
            override fun onResult(success: Boolean, data: JSONObject?, code: String?, msg: String?) {
                if (currentGame !== mediaAdSource || !isAdded) return
                val gameUrl = data?.optString("url").orEmpty()
                if (success && gameUrl.isNotBlank()) {
                    loadUrl(gameUrl)
                } else {
                    onRequestGameFailed(code ?: GameApiClient.ERROR_PARSE, msg ?: "")
                }
            }
        })
    }

    override fun onRequestGameSuccess(mediaAdSource: MediaAdSource) {
        super.onRequestGameSuccess(mediaAdSource)
        currentGame = mediaAdSource
    }

    override fun onCreateWebRequestCall(webRequest: WebRequest?) {
        super.onCreateWebRequestCall(webRequest)
        this.webRequest = webRequest
    }

    override fun onRequestGameFailed(code: String, message: String) {
        super.onRequestGameFailed(code, message)
        loadingView?.visibility = View.GONE
        if (message.isNotEmpty()) ToastUtils.showShort(message)
        showErrorView()
    }

    override fun finishGameLaunch() {
        super.finishGameLaunch()
        onGameLaunchFinished()
    }

    override fun finishGameLaunch(launchResult: GameLaunchResult) {
        super.finishGameLaunch(launchResult)
        onGameLaunchFinished()
    }

    /**
     * 按游戏配置创建外壳UI：极速通关游戏、增强型红包游戏、红包游戏，其它为普通游戏
     */
    private fun attachUIBuilder(mediaAdSource: MediaAdSource) {
        val container = customModelContainer ?: return
        uiBuilder?.onDestroy()
        container.removeAllViews()
        val tag = requireContext().toString()
        val config = mediaAdSource.config
        uiBuilder = when {
            config?.isDebug == true -> SpeedPassOutsideGameUIBuilder(requireContext(), tag, object : SpeedPassOutsideGameUIBuilder.SpeedPassCallback {
                override fun complete(needSync: Boolean) {
                    if (needSync) exitPage() else showSpeedPassExitDialog(mediaAdSource)
                }
            })
            config?.isFreeAd == true -> EnhancedRedPacketOutsideGameUIBuilder(requireContext(), tag, object : EnhancedRedPacketOutsideGameUIBuilder.Listener {
                // 侧边栏的签到、每日提现、帮助交给宿主（游戏事件）
                override fun onTaskClick() = GameBusinessSdk.postGameEvent(EVENT_SIDEBAR_TASK, mediaAdSource.sourceKey)

                override fun onRuleClick() = GameBusinessSdk.postGameEvent(EVENT_SIDEBAR_RULE, mediaAdSource.sourceKey)

                override fun onHelpClick() = GameBusinessSdk.postGameEvent(EVENT_SIDEBAR_HELP, mediaAdSource.sourceKey)

                override fun onRedeemPrize(prize: GameInfo) {
                    val activity = activity ?: return
                    GameContainerViewModel.getInstance(activity).notifyOpenOtherGame(mediaAdSource, prize.prdId, prize.name)
                }

                override fun onConvertCash() {
                    exitPage()
                }
            }).also { builder ->
                // 每日提现领取后结束本次领奖流程
                builder.secondRewardData.observe(viewLifecycleOwner) { builder.callDispatchRewardFlow(mediaAdSource) }
            }
            config?.isPreload == true -> RedPacketOutsideGameUIBuilder(requireContext(), tag, object : RedPacketOutsideGameUIBuilder.ActionCallback {
                override fun onRedPacketClicked(amount: String, id: Int) {
                    showExitMoreDialog(mediaAdSource, amount, id)
                }

                override fun onFinished() {
                    exitPage()
                }
            })
            else -> GameOutsideAdView(requireContext(), tag, object : GameOutsideAdView.OnMoreClickListener {
                override fun onMoreClick() {
                    showExitMoreDialog(mediaAdSource, "", -1)
                }
            })
        }
        uiBuilder?.attach(container, mediaAdSource)
    }

    private fun showSpeedPassExitDialog(mediaAdSource: MediaAdSource) {
        val activity = activity ?: return
        GameSpeedPassExitMoreDialog.show(activity, mediaAdSource, object : ConfirmCallback {
            override fun onConfirm() {
                exitPage()
            }
        })
    }

    private fun showExitMoreDialog(mediaAdSource: MediaAdSource, reward4Shortcut: String, gameLevel: Int) {
        val activity = activity ?: return
        GameExitMoreDialog.show(activity, mediaAdSource, reward4Shortcut, gameLevel, object : GameExitMoreDialog.ExitCallback {
            override fun onExitClick() {
                exitPage()
            }

            override fun onShortcutClick(shortcut: String) {
            }

            override fun onGameClick(game: GameItem) {
                GameContainerViewModel.getInstance(activity).notifyOpenOtherGame(mediaAdSource, game.game.prdId, game.game.name)
            }
        })
    }

    override fun onSyncTaskBegin(syncTaskStart: SyncTaskStart) {
        val game = currentGame ?: return
        uiBuilder?.onSyncTaskStart(game, syncTaskStart)
    }

    override fun onSyncTaskSuccess(adTaskConfig: AdTaskConfig) {
        val game = currentGame ?: return
        uiBuilder?.onSyncTaskSuccess(game, adTaskConfig)
    }

    private fun onGameLaunchFinished() {
        loadingView?.visibility = View.GONE
        currentGame?.let { uiBuilder?.onGameStart(it) }
        if (firstLoadGame) {
            firstLoadGame = false
            Logger3.log("game first load millis: " + (SystemClock.elapsedRealtime() - firstLoadStartTime))
        }
        // 游戏加载完成后开始计时
        context?.let { TimeStatisticianLookup.findStatistician(it.toString())?.startTiming() }
    }

    private fun loadUrl(url: String?) {
        if (url.isNullOrBlank() || !isAdded) return
        webView?.loadUrl(url)
    }

    /**
     * 游戏加载失败，展示错误页（点击重试）
     */
    open fun showErrorView() {
        val root = rootLayout ?: return
        loadingView?.visibility = View.GONE
        val binding = errorBinding ?: WanGameBusinessLayoutErrorBinding.inflate(layoutInflater, root, false).also {
            it.tvError.setText(R.string.wan_game_business_load_error)
            it.tvRetry.setText(R.string.wan_game_business_retry)
            it.root.setOnClickListener { reload() }
            root.addView(it.root, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            errorBinding = it
        }
        binding.root.visibility = View.VISIBLE
        markLoadError()
    }

    private fun hideErrorView() {
        errorBinding?.root?.visibility = View.GONE
    }

    /**
     * 记录第一次加载失败
     */
    open fun markLoadError() {
        if (firstLoadGame) {
            firstLoadGame = false
            Logger3.log("game first load failed: " + (currentGame?.sourceKey ?: ""))
        }
    }

    override fun exitPage() {
        activity?.finish()
    }

    /**
     * 返回键：游戏页接管返回时先交给页面（[handleBackPressed]）；否则游戏加载完成后按外壳弹出退出弹窗，未加载完成时直接返回
     */
    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) return true
        val game = currentGame
        if (!bGameLoaded || game == null) return false
        when (val builder = uiBuilder) {
            is SpeedPassOutsideGameUIBuilder -> showSpeedPassExitDialog(game)
            is RedPacketOutsideGameUIBuilder -> showExitMoreDialog(game, "", builder.getRedBagId())
            else -> showExitMoreDialog(game, "", -1)
        }
        return true
    }

    override fun handleBackPressed() {
        // 返回键由游戏页接管时交给页面：页面有上一页时回到上一页
        webView?.takeIf { it.canGoBack() }?.goBack()
    }

    override fun reload() {
        hideErrorView()
        startLoading()
        val game = currentGame
        if (webView?.url.isNullOrBlank() && game != null) onLoadGame(game) else webView?.reload()
    }

    override fun evaluateJavascript(evaluateValue: String) {
        webView?.evaluateJavascript(evaluateValue)
    }

    override fun getRootView(): View? = rootLayout

    override fun getFeedAdContainer(): ViewGroup? = null

    override fun sensorNeedTimeCy(activity_status: String) {
    }

    /**
     * 在当前容器内切换游戏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchGame(event: SwitchGameEvent) {
        val current = currentGame ?: return
        val activity = activity ?: return
        GameContainerViewModel.getInstance(activity).notifyOpenOtherGame(current, event.sourceKey, event.sourceType)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        proxy.outsideBridge?.onResumed()
        context?.let { TimeStatisticianLookup.findStatistician(it.toString())?.resume() }
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        uiBuilder?.onPause()
        context?.let { TimeStatisticianLookup.findStatistician(it.toString())?.pause() }
    }

    override fun onDestroy() {
        super.onDestroy()
        proxyController.cancelDownload()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        webView?.apply {
            stopLoading()
            setJavascriptInterface(null)
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        webView = null
        uiBuilder?.onDestroy()
        uiBuilder = null
        proxy.outsideBridge?.onDestroy()
        customModelContainer = null
        loadingView = null
        errorBinding = null
        rootLayout = null
    }
}
