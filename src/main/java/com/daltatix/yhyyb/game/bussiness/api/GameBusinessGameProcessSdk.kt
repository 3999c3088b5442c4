/*
 * Sets up the separate game process once. It stores the Application, suffixes WebView data with
 * the process name, keeps the host callback, starts Koin with the game process module, initializes
 * the utility library and MMKV, then starts the TBS core loader in game-process mode. initLoader
 * reads the lateinit application, so it fails if called before initialize. Feature and option
 * queries go to the callback and report false until one is stored.
 */
package com.daltatix.yhyyb.game.bussiness.api

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.gameProcessModule
import com.talratra.guang.adsource.mediatomsource.GameProcessCallback
import com.talratra.guang.adsource.mediatomsource.KoinStarter
import com.talratra.guang.adsource.mediatomsource.TbsCoreLoader
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

/**
 * 描述:游戏进程
 */
object GameBusinessGameProcessSdk {
    private val tbsCoreLoader = TbsCoreLoader()
    lateinit var application: Application
    private var initialized = false
    private var callback: GameProcessCallback? = null

    /** 主进程的全屏广告是否正在展示（由主进程同步） */
    @Volatile
    var fullAdShowing = false
        private set

    fun updateFullAdShow(showing: Boolean) {
        fullAdShowing = showing
    }

    fun isFeatureEnabled(): Boolean {
        return callback?.isFeatureEnabled() ?: false
    }

    fun initialize(application: Application, callback: GameProcessCallback) {
        // Repeat calls return here; the flag is set only after every step completes, so a call
        // that throws midway leaves it false.
        if (initialized) return
        this.application = application
        val processName = QbSdk.getCurrentProcessName(application)
        WebView.setDataDirectorySuffix(processName)
        this.callback = callback
        KoinStarter.start {
            // Koin 3.1.2 在 INFO 级别计时会调用新版 Kotlin 已删除的 Duration API，只记 ERROR
            androidLogger(Level.ERROR)
            androidContext(application)
            modules(gameProcessModule)
        }
        Utils.init(application)
        MMKV.initialize(application)
        initLoader(false)
        initialized = true
    }

    fun initLoader(isVivoDevice: Boolean) {
        tbsCoreLoader.initInGameProcess(application, isVivoDevice)
    }

    fun isOptionEnabled(): Boolean {
        return callback?.isOptionEnabled() ?: false
    }

}
