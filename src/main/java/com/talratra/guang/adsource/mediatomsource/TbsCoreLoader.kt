package com.talratra.guang.adsource.mediatomsource

import android.app.Application
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.tencent.smtt.export.external.TbsCoreSettings
import com.tencent.smtt.sdk.QbSdk

/**
 * X5(TBS)内核加载：init 只设置参数，startLoad 在隐私同意后初始化内核并通知 TbsInitListener。
 * 内核不存在或初始化失败时与 X5 SDK 一致：回调 false，使用系统 WebView。
 */
class TbsCoreLoader {

    @Volatile
    private var loading = false

    @Volatile
    private var finished = false

    fun init(application: Application) {
        try {
            QbSdk.initTbsSettings(
                hashMapOf<String, Any>(
                    TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER to true,
                    TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE to true
                )
            )
        } catch (e: Throwable) {
            Logger3.e("tbs settings failed: " + e.message)
        }
    }

    /**
     * @param force 允许非 Wi-Fi 下载内核
     */
    fun startLoad(application: Application, force: Boolean) {
        // 内核下载需联网，隐私协议同意前不加载
        if (!GameBusinessSdk.isPrivacyAccepted()) return
        loading = true
        try {
            QbSdk.setDownloadWithoutWifi(force)
        } catch (e: Throwable) {
            Logger3.e("tbs download setting failed: " + e.message)
        }
        initX5(application) { isX5 ->
            loading = false
            finished = true
            for (listener in GameBusinessSdk.getTbsInitListeners().toList()) {
                listener.onInitResult(true, isX5)
            }
        }
    }

    /**
     * 游戏进程初始化内核；vivo 设备强制使用系统 WebView
     */
    fun initInGameProcess(application: Application, isVivoDevice: Boolean) {
        if (isVivoDevice) {
            try {
                QbSdk.forceSysWebView()
            } catch (e: Throwable) {
                Logger3.e("tbs force sys webview failed: " + e.message)
            }
            return
        }
        initX5(application) { isX5 -> Logger3.log("tbs game process x5: $isX5") }
    }

    /** 内核是否正在加载中（已开始、未回调结果） */
    fun isLogoutPending(): Boolean = loading && !finished

    private fun initX5(application: Application, onResult: (Boolean) -> Unit) {
        try {
            QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {}

                override fun onViewInitFinished(isX5: Boolean) {
                    onResult(isX5)
                }
            })
        } catch (e: Throwable) {
            // 内核不可用：与 SDK 无内核时相同，回退系统 WebView
            Logger3.e("tbs init failed: " + e.message)
            onResult(false)
        }
    }
}
