package com.daltatix.yhyyb.game.bussiness

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import android.os.RemoteException
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RomUtils
import com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.GameProcessActivity
import com.daltatix.yhyyb.game.bussiness.dualprocess.main.GameBridgeServiceController
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.GameEvent
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameContainerController {

    companion object {
        private val instance: Lazy<GameContainerController> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GameContainerController()
        }

        fun getInstance(): GameContainerController {
            return instance.value
        }
    }

    /**
     * 设置展示方式
     */
    fun setDisplayMode(mode: Int) {
        SdkPreferences.putDefaultInt(mode)
    }

    /**
     * 是否启用双进程
     */
    fun isDualProcessEnabled(): Boolean {
        val sdkInitialized = GameBusinessSdk.isSdkInitialized()
        return if (sdkInitialized) {
            if (SdkPreferences.getDefaultInt() == 0) {
                GameBusinessSdk.currentAdBridge()?.checkPermission(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                ) ?: false
            } else SdkPreferences.getDefaultInt() == 2
        } else {
            GameBusinessSdk.currentAdBridge()?.checkPermission(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("")
            ) ?: false
        }
    }

    /**
     * 游戏是否正在运行
     */
    @Throws(RemoteException::class)
    fun isGameRunning(): Boolean {
        return if (isDualProcessEnabled()) {
            GameBridgeServiceController.instance.isReady()
                    || ActivityUtils.isActivityExistsInStack(com.daltatix.yhyyb.game.bussiness.dualprocess.main.GameBusinessActivity::class.java)
        } else {
            ActivityUtils.isActivityExistsInStack(com.daltatix.yhyyb.game.bussiness.activity.GameBusinessActivity::class.java)
        }
    }

    /**
     * 通过事件总线发送游戏事件
     */
    fun postEvent(gameAppId: String, gameAppName: String) {
        EventBusHelper.getInstance().post(GameEvent(gameAppId, gameAppName))
    }

    fun openNormalGame(gameAppId: String, gameAppName: String) {
        openGame(gameAppId, gameAppName, StringHelper.fetchValue(""))
    }

    fun openSpecialGame(gameAppId: String, gameAppName: String) {
        openGame(gameAppId, gameAppName, StringHelper.fetchValue(""))
    }

    private fun openGame(gameAppId: String, gameAppName: String, gameType: String) {
        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (isDualProcessEnabled()) {
            val showExit = GameBusinessSdk.currentAdBridge()?.checkPermission(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("")
            ) ?: false
            val showRitualFeeling = GameBusinessSdk.currentAdBridge()?.checkPermission(
                StringHelper.fetchValue(""),
                StringHelper.fetchValue("")
            ) ?: false
            GameProcessActivity.start(topActivity, gameType, gameAppId, gameAppName, showExit, showRitualFeeling)
        } else {
            GameBusinessActivity.startActivity(topActivity, gameType, gameAppId, gameAppName)
        }
    }

    fun sendMessage(gameAppId: String, url: String) {
        GameBusinessSdk.currentAdBridge()?.reportEvent(gameAppId, url)
    }

    /**
     * 根据设备是否支持添加桌面小部件选择不同的处理方式
     */
    fun launchGame(context: Context, iconUrl: String, title: String, desc: String, url: String) {
        if (isPinWidgetSupported()) {
            GameBusinessSdk.currentAdBridge()?.shareContent(context, iconUrl, title, desc, url)
        } else {
            GameBusinessSdk.currentAdBridge()?.downloadApk(context, iconUrl, title, desc)
        }
    }

    private fun isPinWidgetSupported(): Boolean {
        val appWidgetManager: AppWidgetManager =
            AppWidgetManager.getInstance(AdSdk.getApplication())
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (RomUtils.isHuawei() || RomUtils.isOppo() || StringHelper.fetchValue(
            ""
        ) == RomUtils.getRomInfo().name || StringHelper.fetchValue("") == RomUtils.getRomInfo().name) && appWidgetManager.isRequestPinAppWidgetSupported
    }

}
