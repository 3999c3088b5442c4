package com.daltatix.yhyyb

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.dualprocess.main.GameBridgeServiceController
import com.daltatix.yhyyb.home.HomeActivity
import com.daltatix.yhyyb.views.AntiAddictionPopupListener
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.AntiAddictionManager2
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.RiskControlUtil
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.YGSdkParams

/**
 * onCreate 只做每个进程都需要的本地初始化；SDK 在用户同意隐私协议后由启动页调用 initSdk 初始化。
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        if (AdSdk.isMainProcess(this)) {
            // 游戏容器的本地准备（Koin 模块），不联网
            GameBusinessSdk.preInit(this)
        } else {
            AppWidgetUpdater.getInstance().initGameProcess(this)
        }
    }

    companion object {
        /**
         * 用户同意隐私协议后调用（NewSplashActivity）：按应用配置初始化 SDK，并绑定当前页面。
         */
        @JvmStatic
        fun initSdk(app: Application, activity: Activity) {
            val appManager = AppManager.getInstance()
            val config = YGSdkParams.newBuilder()
                .setIsDebug(appManager.isDebug())
                .setAppVersionCode(appManager.getVersionCode())
                .setAppVersion(AppUtils.getAppVersionName())
                .setPrdid(StringHelper.fetchValue(""))
                .setWxAppId(StringHelper.fetchValue(""))
                .setMainActivityClass(HomeActivity::class.java)
                // 上次启动拉取的广告屏蔽热词
                .setMaskKeywords(LocalCacheStore.getInstance().getCachedStringArray())
                .build()
            // 经风控初始化：AdSdk.initialize 之后注册网络变化监听（设备风险上报）
            RiskControlUtil.initSdk(app, config, null)
            AdSdk.attachActivity(activity)
            // 防沉迷：游客/未成年人计时，时长用尽时的弹窗
            AntiAddictionManager2.getInstance().init(app)
            AntiAddictionManager2.getInstance().setPopupListener(AntiAddictionPopupListener())
            // 游戏业务 SDK：初始化、广告预加载、游戏服务与主进程桥接
            AppWidgetUpdater.getInstance().initSdk(app)
            // 游戏业务 SDK 的广告与账号交给应用自己的实现
            GameBusinessSdk.setAdBridge(AppSdkBridge())
            GameBusinessSdk.initAndPreloadAd(false)
            GameBusinessSdk.startGameServices()
            GameBridgeServiceController.instance.register(app)
        }
    }
}
