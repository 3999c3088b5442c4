package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import com.biz.base.page.AbstractActivity
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessGameProcessSdk
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessActivityGameProcessWebBinding
import com.daltatix.yhyyb.game.bussiness.dualprocess.main.GameBusinessActivity
import com.talratra.guang.adsource.mediatomsource.GameProcessBridgeHolder
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.ReportLogger
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * 游戏进程独立 Activity
 *
 * 在独立进程中运行游戏的宿主 Activity。
 * 职责：
 * - 创建 [GameProcessFragment] 宿主
 * - 通过 Koin Scope 获取 [GameProcessBridge]
 * - 监听主进程广播事件（触摸、业务注册等）
 * - 管理前台服务生命周期
 *
 * 启动方式：
 * ```kotlin
 * GameProcessActivity.start(context, runType, gameAppId, gameName, checkWebScreen, checkWebScreenUpload)
 * ```
 */
class GameProcessActivity : AbstractActivity<WanGameBusinessActivityGameProcessWebBinding>() {
    companion object{

        /** 游戏 ID 的 Intent Key */
        @JvmField
        val KEY_GAME_ID = StringHelper.fetchValue("")
        /** 游戏名称的 Intent Key */
        @JvmField
        val KEY_GAME_NAME = StringHelper.fetchValue("")
        /** 检查网页画面的 Intent Key */
        @JvmField
        val KEY_CHECK_WEB_SCREEN = StringHelper.fetchValue("")
        /** 检查网页画面并上传的 Intent Key */
        @JvmField
        val KEY_CHECK_WEB_SCREEN_UPLOAD = StringHelper.fetchValue("")

        fun start(context: Context,
                  runType: String,
                  gameId: String,
                  gameName: String,
                  checkWebScreen: Boolean,
                  checkWebScreenUpload: Boolean) {
            val intent = Intent(context, GameProcessActivity::class.java).apply {
                putExtra(StringHelper.fetchValue(""), runType)
                putExtra(KEY_GAME_ID, gameId)
                putExtra(KEY_GAME_NAME, gameName)
                putExtra(KEY_CHECK_WEB_SCREEN, checkWebScreen)
                putExtra(KEY_CHECK_WEB_SCREEN_UPLOAD, checkWebScreenUpload)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /** 当前游戏 Fragment 实例 */
    private var gameProcessFragment: GameProcessFragment? = null

    private fun createGameEnvironment() {
        GameProcessFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_GAME_ID, gameAppId)
                putString(KEY_GAME_NAME, gameAppName)
                putBoolean(KEY_CHECK_WEB_SCREEN, intent.getBooleanExtra(KEY_CHECK_WEB_SCREEN, false))
                putBoolean(KEY_CHECK_WEB_SCREEN_UPLOAD, intent.getBooleanExtra(KEY_CHECK_WEB_SCREEN_UPLOAD, false))
                // 透传runType
                putString(StringHelper.fetchValue(""), runType)
            }
        }.let {
            gameProcessFragment = it
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, it)
                .commitAllowingStateLoss()
        }
    }

    /** 从 Intent 中提取当前游戏 ID */
    private val gameAppId: String
        get() = intent.getStringExtra(KEY_GAME_ID) ?: ""

    /** 从 Intent 中提取当前游戏名称 */
    private val gameAppName: String
        get() = intent.getStringExtra(KEY_GAME_NAME) ?: ""

    /** 从 Intent 中提取运行类型 */
    private val runType: String
        get() = intent.getStringExtra(StringHelper.fetchValue("")) ?: StringHelper.fetchValue("")

    /** Koin Scope。 */
    private var koinScope: Scope? = null




    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = WanGameBusinessActivityGameProcessWebBinding.inflate(inflater, container, false)


    // ================= 事件总线（主进程广播时接收到的数据） =================
    private val mainProcessEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null){
                if (intent.action != StringHelper.fetchValue("")){
                    return
                }

                val tagSingle = intent.getStringExtra(StringHelper.fetchValue(""))
                if (tagSingle != this@GameProcessActivity.toString()){
                    return
                }


                // 根据事件类型进行分发
                when(intent.getStringExtra(StringHelper.fetchValue(""))){
                    StringHelper.fetchValue("") -> {
                        ReportLogger.info(StringHelper.fetchValue(""))
                        finish()   // 广播触发关闭
                    }
                    StringHelper.fetchValue("") -> {
                        val url = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
                        ReportLogger.info(StringHelper.fetchValue("") + url)
                        if (url.isNotBlank()){
                            ReportLogger.debug(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                            GameProcessViewModel.obtain(this@GameProcessActivity).loadUrl(url)
                        }
                    }
                    StringHelper.fetchValue("") -> {
                        val tag = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
                        gameBusinessTag = tag
                        ReportLogger.debug(StringHelper.fetchValue(""), StringHelper.fetchValue("") + tag)
                        refreshGame()
                    }
                    StringHelper.fetchValue("") -> {
                        val event = intent.getParcelableExtra<Parcelable>(StringHelper.fetchValue(""))
                        if (event is MotionEvent){
                            dispatchTouchEvent(event)
                        }
                    }
                    StringHelper.fetchValue("") -> {
                        val lifecycleData = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
                        ReportLogger.info(StringHelper.fetchValue("") + lifecycleData)
                        GameProcessViewModel.obtain(this@GameProcessActivity).notifyLifecycle(lifecycleData)
                    }
                    StringHelper.fetchValue("") -> {
                        // 游戏生命周期上报
                        val isForeground = intent.getBooleanExtra(StringHelper.fetchValue(""), false)
                        ReportLogger.info(StringHelper.fetchValue("") + isForeground)
                        GameProcessViewModel.obtain(this@GameProcessActivity).notifyGameLifecycle(isForeground)
                    }
                    StringHelper.fetchValue("") -> {
                        val appId = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
                        val appName = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""

                        if (appId.isNotEmpty() && appName.isNotEmpty()) {
                            ReportLogger.debug(StringHelper.fetchValue(""),
                                StringHelper.fetchValue("") +
                                        "$appId $appName")
                            switchGame(appId, appName)
                            refreshGame()
                        } else {
                            ReportLogger.info(StringHelper.fetchValue(""))
                        }
                    }
                    StringHelper.fetchValue("") -> {
                        ReportLogger.debug(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                        GameProcessViewModel.obtain(this@GameProcessActivity).gameBusinessRegister(gameBusinessTag)
                    }
                    StringHelper.fetchValue("") -> {
                        if (GameBusinessGameProcessSdk.isFeatureEnabled()){
                            throw IllegalStateException(StringHelper.fetchValue(""))
                        }
                    }
                }
            }
        }
    }

    /**
     * 注册广播接收器，过滤发往当前 Activity 的消息
     */
    override fun initData() {
        // 创建消息过滤标签
        val tagSingle = toString()
        ReportLogger.debug(StringHelper.fetchValue(""), StringHelper.fetchValue("") + tagSingle)
        // 接收主进程分发给子进程的事件
        val filter = IntentFilter().apply {
            addAction(StringHelper.fetchValue(""))
            addDataScheme(StringHelper.fetchValue(""))
            addDataAuthority(packageName, null)
            addCategory(tagSingle)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mainProcessEventReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mainProcessEventReceiver, filter)
        }
        // 拉起主进程实现业务注册
        GameBusinessActivity.launch(this, runType,  gameAppId, gameAppName, tagSingle)
    }

    override fun initView() {

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // 允许窗口布局超出屏幕边界
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 监听主线程 Looper 中消息队列的空闲
            mainLooper.queue.addIdleHandler {
                ReportLogger.info(StringHelper.fetchValue(""))
                // 拉起前台服务
                GameProcessForegroundService.start(this@GameProcessActivity)
                // 返回 false 表示执行一次后移除
                return@addIdleHandler false
            }
        }
        // 创建当前 Activity 的 scope
        koinScope = getKoin().createScope(
            toString(),
            named(StringHelper.fetchValue("")))
    }

    private var gameBusinessTag = ""

    override fun onDestroy() {
        super.onDestroy()
        // 注销广播
        unregisterReceiver(mainProcessEventReceiver)
        // 销毁当前 Scope
        koinScope?.close()
        koinScope = null
        // 停止之前创建的前台服务
        GameProcessForegroundService.stop(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ReportLogger.warn(StringHelper.fetchValue(""))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ReportLogger.info(StringHelper.fetchValue("") + intent)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        ReportLogger.warn(StringHelper.fetchValue("") + level)
    }

    private fun refreshGame(){
        GameProcessViewModel.obtain(this@GameProcessActivity).resetGameBusinessRegisterFlow()
        createGameEnvironment()
        GameProcessBridgeHolder.find(toString())?.setConfig(MediaAdSource.FACTORY.createSimple(gameAppId, gameAppName))
    }
    private fun switchGame(gameAppId: String, gameName: String){
        intent.apply {
            putExtra(KEY_GAME_ID, gameAppId)
            putExtra(KEY_GAME_NAME, gameName)
        }
    }

    override fun finish() {
        super.finish()
    }
}
