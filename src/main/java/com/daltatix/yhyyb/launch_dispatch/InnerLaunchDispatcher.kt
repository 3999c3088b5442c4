package com.daltatix.yhyyb.launch_dispatch

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.daltatix.yhyyb.home.HomeActivity
import com.daltatix.yhyyb.splash.NewSplashActivity
import com.daltatix.yhyyb.utils.KotlinxSerializationUtils
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.LaunchExtra
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.ProcessUtils
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringHelper

class InnerLaunchDispatcher private constructor() {

    sealed class DispatchResult {
        data class GameLaunch(val gameAppId: String, val gameName: String) : DispatchResult()
        data class Navigate(val data: LaunchExtra) : DispatchResult()
        data class GameEntry(val gameAppId: String, val gameName: String) : DispatchResult()
        data class Forward(val data: LaunchExtra) : DispatchResult()
        object Idle : DispatchResult()
        object Skip : DispatchResult()
        object Fallback : DispatchResult()
    }

    companion object {
        @JvmField
        val TAG = StringHelper.fetchValue("")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            InnerLaunchDispatcher()
        }
    }

    /**
     * 埋点事件名
     */
    object EventNames {
        @JvmField
        val TAG_APP_OPEN = StringHelper.fetchValue("")
        @JvmField
        val TAG_APP_CLOSE = StringHelper.fetchValue("")
        @JvmField
        val TAG_APP_SHOW = StringHelper.fetchValue("")
        @JvmField
        val TAG_APP_EVENT = StringHelper.fetchValue("")
    }


    /**
     * 检查启动页是否正在运行
     * @return true表示启动页正在运行
     */
    private fun isSplashRunning(intent: Intent): Boolean {
        return if (ActivityUtils.isActivityExistsInStack(NewSplashActivity::class.java)) {
            EventReporter.track(StringHelper.fetchValue(""))
            true
        } else {
            false
        }
    }

    /**
     * 解析启动逻辑
     * 包含小组件触发和多进程启动处理
     */
    private fun resolveStartupAction(intent: Intent): DispatchResult {
        // 检查启动页是否正在运行
        if (isSplashRunning(intent)) {
            return DispatchResult.Skip
        }

        val array = intent.getStringExtra(StringHelper.fetchValue("")) ?: StringHelper.fetchValue("")
        val data = KotlinxSerializationUtils.json.decodeFromString(LaunchExtra.serializer(), array)

        // 检查是否为小组件触发的启动
        val isFromGameWidget = AppWidgetUpdater.getInstance().isFromGameWidget()
        // 检查进程数
        val processCount = ProcessUtils.getProcessCount(AdSdk.getApplication())


        return when {
            // 场景1：小组件触发
            isFromGameWidget -> {
                val gameAppId = data.gameAppId
                val gameName = data.gameName
                if (gameAppId.isNotEmpty() && gameName.isNotEmpty()) {
                    Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    DispatchResult.GameLaunch(gameAppId, gameName)
                } else {
                    Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + gameAppId + StringHelper.fetchValue("") + gameName + StringHelper.fetchValue(""))
                    DispatchResult.Skip
                }
            }

            // 场景2：多进程启动（进程数 > 1）
            processCount > 1 -> {
                val gameAppId = data.gameAppId
                val gameName = data.gameName
                if (gameAppId.isNotEmpty() && gameName.isNotEmpty()) {
                    Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    DispatchResult.GameEntry(gameAppId, gameName)
                } else {
                    Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + gameAppId + StringHelper.fetchValue("") + gameName + StringHelper.fetchValue(""))
                    DispatchResult.Skip
                }
            }

            // 场景3：其他情况走兜底逻辑
            else -> {
                Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                DispatchResult.Fallback
            }
        }
    }

    /**
     * 解析首页逻辑
     * 包含activity栈检查和多进程启动处理
     */
    private fun resolveHomeAction(intent: Intent): DispatchResult {
        // 检查启动页是否正在运行
        if (isSplashRunning(intent)) {
            return DispatchResult.Skip
        }

        // 检查home activity是否存在
        val isHomeActivityExists = ActivityUtils.isActivityExistsInStack(HomeActivity::class.java)

        // 解析启动数据并检查进程数
        val array = intent.getStringExtra(StringHelper.fetchValue("")) ?: StringHelper.fetchValue("")
        val data = KotlinxSerializationUtils.json.decodeFromString(LaunchExtra.serializer(), array)

        val processCount = ProcessUtils.getProcessCount(AdSdk.getApplication())

        return when {
            // 场景1：home activity已存在
            isHomeActivityExists -> {
                Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                DispatchResult.Navigate(data)
            }

            // 场景2：多进程启动（进程数 > 1）
            processCount > 1 -> {
                Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                DispatchResult.Forward(data)
            }

            // 场景3：其他情况走兜底逻辑
            else -> {
                Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                DispatchResult.Idle
            }
        }
    }

    /**
     * 检查启动页并按进程数判断
     * 包含应用进程数量判断
     */
    private fun resolveSplashOnlyAction(intent: Intent): DispatchResult {
        Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""))

        // 检查启动页是否正在运行
        if (isSplashRunning(intent)) {
            return DispatchResult.Skip
        }

        // 检查多进程启动
        val processCount = ProcessUtils.getProcessCount(AdSdk.getApplication())
        return when {
            // 场景1：应用已启动（进程数 > 1） - 跳过
            processCount > 1 -> {
                Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                DispatchResult.Skip
            }
            // 场景2：其他情况 - Idle类型
            else -> {
                DispatchResult.Idle
            }
        }
    }

    /**
     * 解析启动调度逻辑
     * 根据intent中的状态字段判断内部逻辑走向
     */
    fun dispatch(intent: Intent): DispatchResult {
        return try {
            when (intent.getStringExtra(StringHelper.fetchValue("")) ?: "") {
                StringHelper.fetchValue("") -> {
                    resolveHomeAction(intent)
                }
                StringHelper.fetchValue("") -> {
                    resolveStartupAction(intent)
                }
                StringHelper.fetchValue("") -> {
                    resolveSplashOnlyAction(intent)
                }
                else -> {
                    DispatchResult.Skip
                }
            }
        } catch (e: Exception) {
            DispatchResult.Skip
        }
    }

    /**
     * 解析启动调度逻辑
     */
    fun resolveOpenAction(intent: Intent): DispatchResult {
        return when (intent.getStringExtra(StringHelper.fetchValue("")) ?: "") {
            StringHelper.fetchValue("") -> {
                try {
                    val array = intent.getStringExtra(StringHelper.fetchValue("")) ?: StringHelper.fetchValue("")
                    val data = KotlinxSerializationUtils.json.decodeFromString(LaunchExtra.serializer(), array)
                    DispatchResult.Navigate(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    DispatchResult.Skip
                }
            }
            else -> {
                DispatchResult.Skip
            }
        }
    }

    /**
     * 解析启动调度逻辑
     */
    fun resolveUpdateAction(intent: Intent): DispatchResult {
        return when (intent.getStringExtra(StringHelper.fetchValue("")) ?: "") {
            StringHelper.fetchValue("") -> {
                DispatchResult.Idle
            }
            StringHelper.fetchValue("") -> {
                DispatchResult.Skip
            }
            StringHelper.fetchValue("") -> {
                try {
                    val array = intent.getStringExtra(StringHelper.fetchValue("")) ?: StringHelper.fetchValue("")
                    val data = KotlinxSerializationUtils.json.decodeFromString(LaunchExtra.serializer(), array)

                    val gameAppId = data.gameAppId
                    val gameName = data.gameName
                    if (gameAppId.isNotEmpty() && gameName.isNotEmpty()) {
                        DispatchResult.GameEntry(gameAppId, gameName)
                    } else {
                        DispatchResult.Skip
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DispatchResult.Skip
                }
            }
            else -> {
                DispatchResult.Skip
            }
        }
    }


    /**
     * 根据intent中的标签和状态上报埋点
     */
    fun reportEvent(intent: Intent) {
        try {
            val tag = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
            val status = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
            val array = intent.getStringExtra(StringHelper.fetchValue("")) ?: StringHelper.fetchValue("")
            val data = KotlinxSerializationUtils.json.decodeFromString(LaunchExtra.serializer(), array)

            when (tag) {
                EventNames.TAG_APP_OPEN -> {
                    EventReporter.event(StringHelper.fetchValue(""))
                        .putString(StringHelper.fetchValue(""), data.action)
                        .putString(StringHelper.fetchValue(""), data.openSourceId)
                        .send()
                }
                EventNames.TAG_APP_CLOSE -> {
                    EventReporter.event(StringHelper.fetchValue(""))
                        .putString(StringHelper.fetchValue(""), data.action)
                        .send()
                }
                EventNames.TAG_APP_EVENT -> {
                    when {
                        status == StringHelper.fetchValue("") -> {
                            EventReporter.event(StringHelper.fetchValue(""))
                                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                                .putString(StringHelper.fetchValue(""), data.sourceId)
                                .send()
                        }
                        data.sourceId == StringHelper.fetchValue("") -> {
                            EventReporter.event(StringHelper.fetchValue(""))
                                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                                .putString(StringHelper.fetchValue(""), data.gameAppId)
                                .putString(StringHelper.fetchValue(""), data.gameName)
                                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                                .send()
                        }
                        data.sourceId == StringHelper.fetchValue("") -> {
                            EventReporter.event(StringHelper.fetchValue(""))
                                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                                .putString(StringHelper.fetchValue(""), data.gameAppId)
                                .putString(StringHelper.fetchValue(""), data.gameName)
                                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                                .send()
                        }
                        data.sourceId == StringHelper.fetchValue("") -> {
                            EventReporter.event(StringHelper.fetchValue(""))
                                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                                .putString(StringHelper.fetchValue(""), data.gameAppId)
                                .putString(StringHelper.fetchValue(""), data.gameName)
                                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                                .send()
                        }

                        else -> {
                            EventReporter.event(StringHelper.fetchValue(""))
                                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                                .putString(StringHelper.fetchValue(""), data.gameAppId)
                                .putString(StringHelper.fetchValue(""), data.gameName)
                                .putString(StringHelper.fetchValue(""), data.gameAppId)
                                .putString(StringHelper.fetchValue(""), data.gameName)
                                .send()
                        }
                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
