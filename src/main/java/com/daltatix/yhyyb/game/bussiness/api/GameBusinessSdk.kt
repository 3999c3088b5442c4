/*
 * Single entry point of the main process for the game container. initialize runs only in the main
 * process and stores the host GameDelegate. Most queries forward to that delegate and fall back to
 * false, empty or 0 while it is absent. Separate boolean flags make MMKV setup, TBS core init, ad
 * preload and loader start each happen at most once; none is ever reset here. Ad, login and
 * revenue events from the host fan out to registered GameListeners on the main thread, and game
 * opening and event posting are handed to GameContainerController.
 */
package com.daltatix.yhyyb.game.bussiness.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.RemoteException
import androidx.annotation.MainThread
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.tencent.mmkv.MMKV
import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.activity.reset.GameResetActivity
import com.daltatix.yhyyb.game.bussiness.container.gameContainerModule
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.GameProcessService
import com.daltatix.yhyyb.game.bussiness.dualprocess.main.AppDialogNotificationListener
import com.daltatix.yhyyb.game.bussiness.dualprocess.main.GameBridgeService
import com.talratra.guang.adsource.mediatomsource.AppInitializer
import com.talratra.guang.adsource.mediatomsource.DispatcherProvider
import com.talratra.guang.adsource.mediatomsource.EventTracker
import com.talratra.guang.adsource.mediatomsource.GameDelegate
import com.talratra.guang.adsource.mediatomsource.GameListener
import com.talratra.guang.adsource.mediatomsource.KoinStarter
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.ScopeFactory
import com.talratra.guang.adsource.mediatomsource.SdkBridge
import com.talratra.guang.adsource.mediatomsource.OutsideProvider
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.TbsCoreLoader
import com.talratra.guang.adsource.mediatomsource.TbsInitListener
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

/**
 * 描述:统一游戏入口
 */
object GameBusinessSdk {
    lateinit var application: Application
    /**
     * Public and mutable, so callers can replace the value produced by StringHelper.
     */
    var channelCode: String = StringHelper.fetchValue("AAQ=")
    private val scope = ScopeFactory.create(DispatcherProvider.dispatcher())
    private var delegate: GameDelegate? = null
    private val gameListeners = mutableListOf<GameListener>()
    private val tbsCoreLoader = TbsCoreLoader()
    private var initialized = false
    private var tbsCoreInitialized = false
    private var mmkvInitialized = false
    private var loaderStarted = false
    private var adPreloaded = false
    private val tbsInitListenerList = mutableListOf<TbsInitListener>()

    /**
     * Hands out the backing mutable list itself, so later add or remove calls are visible to
     * anyone holding the result.
     */
    fun getTbsInitListeners(): List<TbsInitListener> {
        return tbsInitListenerList
    }

    fun isSdkInitialized(): Boolean = initialized

    fun getContext(): Context = application

    fun getAppName(): String = AppUtils.getAppName()

    /**
     * MMKV id of the store that remembers permissions the user refused for good.
     */
    fun getStorageId(): String = "wan_game_business_permission"

    /**
     * False both before initialize and in any non-main process, since delegate is stored only
     * after the main-process check.
     */
    fun isPrivacyAccepted(): Boolean {
        return delegate?.isPrivacyAccepted() ?: false
    }

    fun isReady(): Boolean {
        return delegate?.isReady() ?: false
    }

    fun isSplashShown(): Boolean {
        return delegate?.isSplashShown() ?: false
    }

    /**
     * On failure it returns before the flag is set, so a later call tries again. On success it
     * logs the root path that MMKV returns.
     */
    private fun initMmkv() {
        if (mmkvInitialized) return
        val mmkvPath = try {
            MMKV.initialize(application)
        } catch (e: Throwable) {
            // 原生库加载失败（如JVM测试环境）时不影响启动
            Logger3.e("mmkv init failed: " + e.message)
            return
        }
        EventTracker.log(StringHelper.fetchValue("e3p9YWdLXVpMaVNfRdeFqA==") + mmkvPath)
        mmkvInitialized = true
    }

    @MainThread
    fun notifyAdStatus(
        flagA: Boolean,
        flagB: Boolean,
        flagC: Boolean,
        flagD: Boolean,
        message: String
    ) {
        // Listeners run in registration order. addGameListener does not filter duplicates, so a
        // listener added twice is notified twice.
        gameListeners.forEach { it.onAdStatus(flagA, flagB, flagC, flagD, message) }
    }

    fun setAdBridge(bridge: SdkBridge) {
        delegate?.setAdBridge(bridge)
    }

    fun postGameEvent(eventName: String, eventParam: String) {
        GameContainerController.getInstance().postEvent(eventName, eventParam)
    }

    fun isDebugMode(): Boolean {
        return delegate?.isDebugMode() ?: false
    }

    /** 宿主代理（[initialize] 时传入），游戏外壳的提现、分享、奖励弹窗等交给宿主 */
    fun getHostDelegate(): GameDelegate? = delegate

    /** 当前运行的游戏是否为调试游戏 */
    var isCurrentGameDebug = false
        private set

    fun setCurrentGameDebug(debug: Boolean) {
        isCurrentGameDebug = debug
    }

    /** 宿主弹窗（提现、微信、权益等）结果的监听，由游戏页面按游戏外壳处理 */
    private val appDialogNotificationListeners = mutableListOf<AppDialogNotificationListener>()

    fun addAppDialogNotificationListener(listener: AppDialogNotificationListener) {
        // The contains check keeps each listener registered at most once, unlike gameListeners.
        if (!appDialogNotificationListeners.contains(listener)) appDialogNotificationListeners.add(listener)
    }

    fun removeAppDialogNotificationListener(listener: AppDialogNotificationListener) {
        appDialogNotificationListeners.remove(listener)
    }

    /**
     * Reads the lateinit application, so calling it before initialize or preInit throws. The
     * bridge service is started before the process service.
     */
    fun startGameServices() {
        val bridgeIntent = Intent(application, GameBridgeService::class.java)
        application.startService(bridgeIntent)
        val processIntent = Intent(application, GameProcessService::class.java)
        application.startService(processIntent)
    }

    fun getSceneTag(): String {
        // A non-null host override wins; otherwise the tag from AdSdk is used.
        return delegate?.getSceneTagOverride() ?: AdSdk.getTag()
    }

    @MainThread
    fun onLoginCallback(code: String) {
        gameListeners.forEach { it.onLogin(code) }
    }

    @MainThread
    fun onAdClosed() {
        gameListeners.forEach { it.onAdClosed() }
    }

    @MainThread
    fun onAdShown(flagA: Boolean, adType: String) {
        gameListeners.forEach { it.onAdShown(flagA, adType) }
    }

    @MainThread
    fun onAdResult(flagA: Boolean, adType: String) {
        gameListeners.forEach { it.onAdResult(flagA, adType) }
    }

    fun openResetPage() {
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        // With no top activity, the reset page is not opened and nothing else happens.
        topActivity?.let { GameResetActivity.start(it) }
    }

    fun getProductId(): String {
        return delegate?.getProductIdOverride() ?: ""
    }

    fun getChannelCodeBusinessSdk(): String {
        return delegate?.getChannelCodeOverride() ?: ""
    }

    fun getStatusCode(): Int {
        // Returns 0 when there is no delegate; callers cannot tell that apart from a real status
        // of 0.
        return delegate?.getStatusCode() ?: 0
    }

    @Throws(RemoteException::class)
    fun isGameRunning(): Boolean {
        return GameContainerController.getInstance().isGameRunning()
    }

    @MainThread
    fun onAdsLoaded(showAd: Boolean) {
        gameListeners.forEach { it.onAdsLoaded(showAd) }
    }

    /** 宿主的外部提供方：宿主的广告桥接同时提供时才有 */
    fun getOutsideProvider(): OutsideProvider? = currentAdBridge() as? OutsideProvider

    @MainThread
    fun onRevenueReport(amount: Double, adType: String) {
        gameListeners.forEach { it.onRevenueReport(amount, adType) }
    }

    fun trackEvent(eventName: String, flag: String, detail: String) {
    }

    /**
     * Starts Koin with the container module and runs AppInitializer. It does not set application
     * or any guard flag.
     */
    fun preInit(application: Application) {
        KoinStarter.start {
            // Koin 3.1.2 在 INFO 级别计时会调用新版 Kotlin 已删除的 Duration API，只记 ERROR
            androidLogger(Level.ERROR)
            androidContext(application)
            modules(gameContainerModule)
        }
        AppInitializer.init(application)
    }

    /**
     * The preload flag is set only after a bridge actually exists, so a call made before the host
     * supplies a bridge is retried on the next call. Example: a first call with no bridge skips
     * the preload but starts the loader with its force value. A second call after the bridge is
     * set preloads the ad, but the loader is not restarted, so that call's force value is ignored.
     */
    fun initAndPreloadAd(force: Boolean) {
        if (!adPreloaded) {
            val bridge = currentAdBridge()
            if (bridge != null) {
                bridge.preloadAd()
                adPreloaded = true
                Logger3.log(StringHelper.fetchValue("3oe10KyR1o2V07iGR0pcXlpZUnZS"))
            }
        } else {
            Logger3.log(StringHelper.fetchValue("04CE34i61aGQ3oix04CU17qIRkVTW1dYVnRc2Yu60raC27K1"))
        }
        startTbsLoader(force)
    }

    /**
     * application is stored before the main-process check. In other processes getContext works,
     * but delegate stays null and initialized stays false, so each later call repeats the check.
     */
    fun initialize(application: Application, delegate: GameDelegate) {
        if (initialized) return
        this.application = application
        val isMainProcess = AdSdk.isMainProcess(application)
        if (!isMainProcess) return
        this.delegate = delegate
        initMmkv()
        initTbsCore()
        initialized = true
    }

    /**
     * Public and guarded by its own flag. initialize calls it, but it can also run earlier as long
     * as application is already set.
     */
    fun initTbsCore() {
        if (tbsCoreInitialized) return
        tbsCoreLoader.init(application)
        tbsCoreInitialized = true
    }

    @MainThread
    fun isLogoutPending(): Boolean {
        return tbsCoreLoader.isLogoutPending()
    }

    fun currentAdBridge(): SdkBridge? {
        return delegate?.getAdBridge()
    }

    /**
     * Reads before resetting. Swapping the two steps would always return the freshly reset value.
     */
    fun readAndResetDefaultInt(): Int {
        val value = SdkPreferences.readDefaultInt()
        SdkPreferences.resetDefaultCounter()
        return value
    }

    /**
     * Without a delegate, both settings are silently dropped.
     */
    fun applyUserConfig(userId: String, debug: Boolean) {
        delegate?.setUserId(userId)
        delegate?.setLogEnabled(debug)
    }

    @MainThread
    fun addGameListener(listener: GameListener) {
        gameListeners.add(listener)
    }

    @MainThread
    fun addTbsInitListener(listener: TbsInitListener) {
        tbsInitListenerList.add(listener)
    }

    fun openNormalGame(gameId: String, extra: String) {
        GameContainerController.getInstance().openNormalGame(gameId, extra)
    }

    fun openSpecialGame(gameId: String, extra: String) {
        GameContainerController.getInstance().openSpecialGame(gameId, extra)
    }

    /**
     * The flag is raised before startLoad, so a load that throws is never retried. Only the force
     * value of the first call takes effect.
     */
    fun startTbsLoader(force: Boolean) {
        if (!loaderStarted) {
            loaderStarted = true
            tbsCoreLoader.startLoad(application, force)
        }
    }

    @MainThread
    fun removeTbsInitListener(listener: TbsInitListener) {
        tbsInitListenerList.remove(listener)
    }

    @MainThread
    fun removeGameListener(listener: GameListener) {
        gameListeners.remove(listener)
    }

    /** 网页要求打开游戏重置页 */
    fun release() {
        // Kept as a named entry point; it only delegates to openResetPage, which needs a top
        // activity.
        openResetPage()
    }
}
