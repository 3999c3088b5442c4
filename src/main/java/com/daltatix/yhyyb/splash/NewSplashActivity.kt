package com.daltatix.yhyyb.splash

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.biz.base.page.AbstractActivity
import com.daltatix.yhyyb.MainApplication
import com.daltatix.yhyyb.databinding.PageGameSplashBinding
import com.daltatix.yhyyb.home.HomeActivity
import com.daltatix.yhyyb.launch_dispatch.InnerLaunchDispatcher
import com.daltatix.yhyyb.oasas.OasasHomeActivity
import com.daltatix.yhyyb.utils.ResourcePreloadManager
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.AppStateCallback
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.ConfigBean
import com.talratra.guang.adsource.mediatomsource.ConfigSwitch
import com.talratra.guang.adsource.mediatomsource.DeviceActivateBean
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.GameEntryConfig
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.MainEntryHelper
import com.talratra.guang.adsource.mediatomsource.PrivacyCallback
import com.talratra.guang.adsource.mediatomsource.RecentGameListBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.UserProfile2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

class NewSplashActivity : AbstractActivity<PageGameSplashBinding>() {

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MessageWhat.WHAT_INIT_SCENE -> initSceneSdk()
                MessageWhat.WHAT_DEVICE_ACTIVATE -> deviceActivateAndCheckAppUnusable()
                MessageWhat.WHAT_DETERMINE_FLOW -> {
                    val getUserInfoRequestDone = msg.obj as? Int
                    determineUserFlow(getUserInfoRequestDone == 200)
                }

                MessageWhat.WHAT_EXECUTE_FLOW -> executeUserFlow()
            }
        }
    }
    private var mSplashType = TYPE_SPLASH_NORMAL
    private var shouldGo2GameId = ""
    private var shouldGo2GameName = ""
    override fun initData() {
        AdSdk.showPrivacyPage(
            this,
            object : PrivacyCallback {
                override fun onAgreed() {
                    AppManager.getInstance().onPrivacyAgreed()
                    AppManager.getInstance().syncState()
                    handler.sendEmptyMessage(MessageWhat.WHAT_INIT_SCENE)
                }

                override fun onDisagreed(exitCode: Int) {
                }
            },
        )
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageGameSplashBinding {
        return PageGameSplashBinding.inflate(inflater, container, false)
    }

    override fun initView() {
    }

    private fun initSceneSdk() {
        MainApplication.initSdk(application, this)
        handler.sendEmptyMessage(MessageWhat.WHAT_DEVICE_ACTIVATE)
    }

    /**
     * 设备激活、并且判断app可用性
     */
    private fun deviceActivateAndCheckAppUnusable() {
        val that = this
        AdSdk.registerListener(0) { result: DeviceActivateBean ->
            if (result.code == 200) {
                AppWidgetUpdater.getInstance().onDeviceActivated(
                    result.deviceId,
                    result.isNew(),
                )
            }
            EventReporter.track(
                String.format(
                    StringHelper.fetchValue(""),
                    result.code,
                    result.deviceId ?: "",
                    result.userId ?: "",
                    result.isNew(),
                ),
            )
            AdSdk.checkAppState(that, object : AppStateCallback {
                override fun onResult(exemption: Boolean) {
                    if (!exemption) {
                        businessInitial(result)
                    }
                }

                override fun onAllowed() {
                    businessInitial(result)
                }
            })
        }
    }

    private fun businessInitial(deviceActivateBean: DeviceActivateBean) {
        EventReporter.track(StringHelper.fetchValue(""))
        lifecycleScope.launch {
            val startTime = SystemClock.elapsedRealtime()
            // user info is fetched first; the other requests start after it completes
            val userInfoResult = getUserInfo(deviceActivateBean)
            val getUserScene =
                async {
                    return@async getUserScene()
                }
            val launchJobList = mutableListOf<Deferred<Boolean>>()
            launchJobList.add(getUserScene)
            launchJobList.add(
                async {
                    return@async shieldAdHotKeyList()
                },
            )
            launchJobList.add(
                async {
                    return@async winningIdeaPopGame()
                },
            )
            launchJobList.add(
                async {
                    return@async likeGameClassifyList()
                },
            )
            getUserScene.await()
            launchJobList.forEach {
                it.await()
            }
            val time = SystemClock.elapsedRealtime() - startTime
            EventReporter.event(StringHelper.fetchValue(""))
                .putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue(""),
                ).putLong(StringHelper.fetchValue(""), time)
                .send()
            if (ConfigSwitch.isEnabled(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue(""),
                )
            ) {
                AppWidgetUpdater.getInstance().update()
            }
            handler.apply {
                val msg = Message()
                msg.what = MessageWhat.WHAT_DETERMINE_FLOW
                msg.obj = if (userInfoResult) 200 else 500
                handler.sendMessage(msg)
            }
        }
    }

    /**
     * 分流
     * */
    private fun determineUserFlow(getUserInfoResult: Boolean) {
        val innerLaunchResult = intent?.let { InnerLaunchDispatcher.instance.dispatch(it) } ?: InnerLaunchDispatcher.DispatchResult.Skip
        when {
            !LocalCacheStore.getInstance().hasRewardAccess() && getUserInfoResult -> {
                when (innerLaunchResult) {
                    is InnerLaunchDispatcher.DispatchResult.Idle -> {
                        EventReporter.track(StringHelper.fetchValue(""))
                        mSplashType = TYPE_SPLASH_NORMAL
                    }

                    is InnerLaunchDispatcher.DispatchResult.GameEntry -> {
                        EventReporter.track(StringHelper.fetchValue(""))
                        mSplashType = TYPE_SPLASH_GAME
                        val entry = innerLaunchResult as InnerLaunchDispatcher.DispatchResult.GameEntry
                        shouldGo2GameId = entry.gameAppId
                        shouldGo2GameName = entry.gameName
                    }

                    else -> {
                        EventReporter.track(StringHelper.fetchValue(""))
                        ResourcePreloadManager.preloadPoster4RecommendGame()
                        mSplashType = TYPE_SPLASH_NORMAL
                    }
                }
            }

            else -> {
                EventReporter.track(StringHelper.fetchValue(""))
                mSplashType = TYPE_SPLASH_OASAS
            }
        }
        handler.sendEmptyMessage(MessageWhat.WHAT_EXECUTE_FLOW)
    }

    /**
     * 根据类型执行跳转
     * */
    private fun executeUserFlow() {
        when (mSplashType) {
            TYPE_SPLASH_NORMAL -> {
                MainEntryHelper.prepare()
                justGotoMainActivity()
            }

            TYPE_SPLASH_GAME -> {
                if (shouldGo2GameId.isEmpty() || shouldGo2GameName.isEmpty()) return
                waitX5OnRunGameStyle(shouldGo2GameId, shouldGo2GameName)
            }

            TYPE_SPLASH_OASAS -> OasasHomeActivity.start(this)
        }
    }

    override fun finish() {
        overridePendingTransition(0, 0)
        AppManager.getInstance().syncState()
        super.finish()
    }

    private fun goHomeStyle() {
        binding.flPreLoad.visibility = View.GONE
        binding.flGameContainer.visibility = View.GONE
        binding.flNormal.visibility = View.VISIBLE
    }

    private fun justGotoMainActivity() {
        Log.i(
            StringHelper.fetchValue(""),
            StringHelper.fetchValue(""),
        )
        HomeActivity.launchAndClearTask(this, intent)
        finish()
    }

    private fun waitX5OnRunGameStyle(
        gameId: String,
        gameName: String,
    ) {
        AppWidgetUpdater.getInstance().launchGame(gameId, gameName)
    }

    /**
     * 获取用户信息
     * */
    private suspend fun getUserInfo(deviceActivateBean: DeviceActivateBean): Boolean {
        val listener =
            suspendCoroutine { cont ->
                GameApiClient.fetchWelfareStatus(
                    deviceActivateBean.isNew(),
                    deviceActivateBean.userId,
                    object : ResultCallback<UserProfile2> {
                        override fun onResult(
                            isSuccess: Boolean,
                            resultData: UserProfile2?,
                            errorCode: String?,
                            errorMsg: String?,
                        ) {
                            val user = resultData
                            AppManager.getInstance().setUserProfile(user)
                            if (!isSuccess) {
                                EventReporter.track(StringHelper.fetchValue("") + errorCode + "，" + errorMsg)
                            }
                            cont.resume(isSuccess)
                        }
                    },
                )
            }
        return listener
    }

    /**
     * 场景配置拉取
     * */
    private suspend fun getUserScene(): Boolean {
        val listener =
            suspendCoroutine { cont ->
                GameApiClient.fetchWelfareJson(
                    object : ResultCallback<JSONObject> {
                        override fun onResult(
                            isSuccess: Boolean,
                            resultData: JSONObject?,
                            errorCode: String?,
                            errorMsg: String?,
                        ) {
                            val data = resultData
                            if (isSuccess && data != null) {
                                LocalCacheStore.getInstance().saveJsonConfig(data)
                            } else {
                                EventReporter.track(StringHelper.fetchValue("") + errorCode + " " + errorMsg)
                            }
                            cont.resume(true)
                        }
                    },
                )
            }

        return listener
    }

    private fun removeX5InitialCallback() {
    }

    internal suspend fun shieldAdHotKeyList(): Boolean {
        val listener =
            suspendCoroutine { cont ->
                GameApiClient.fetchRecentGames(
                    object : ResultCallback<RecentGameListBean> {
                        override fun onResult(
                            isSuccess: Boolean,
                            resultData: RecentGameListBean?,
                            errorCode: String?,
                            errorMsg: String?,
                        ) {
                            val gameList = resultData
                            if (isSuccess && gameList != null) {
                                val hotGameList = gameList.getHotKeys()
                                AdSdk.getConfig().setMaskKeywords(hotGameList)
                                LocalCacheStore.getInstance().saveCachedStringArray(hotGameList)
                                LocalCacheStore.getInstance().saveCachedStringList(gameList.getKeyList())
                            }

                            cont.resume(true)
                        }
                    },
                )
            }
        return listener
    }

    internal suspend fun winningIdeaPopGame(): Boolean {
        return if (!LocalCacheStore.getInstance().isAdBlocked) {
            suspendCoroutine { cont ->
                GameApiClient.fetchGameListPage(
                    object : ResultCallback<GameEntryConfig> {
                        override fun onResult(
                            isSuccess: Boolean,
                            resultData: GameEntryConfig?,
                            errorCode: String?,
                            errorMsg: String?,
                        ) {
                            val popGameList = resultData
                            if (isSuccess && popGameList != null) {
                                AppManager.getInstance().setWinningIdeaPopGame(popGameList)
                            } else {
                                EventReporter.track(StringHelper.fetchValue("") + errorMsg)
                            }

                            cont.resume(true)
                        }
                    },
                )
            }
        } else {
            suspendCoroutine { cont ->
                cont.resume(true)
            }
        }
    }

    internal suspend fun likeGameClassifyList(): Boolean {
        val listener =
            suspendCoroutine { cont ->
                GameApiClient.fetchGameAward(
                    object : ResultCallback<ConfigBean> {
                        override fun onResult(
                            isSuccess: Boolean,
                            resultData: ConfigBean?,
                            errorCode: String?,
                            errorMsg: String?,
                        ) {
                            val likeGameList = resultData
                            if (isSuccess && likeGameList != null && likeGameList.getItems().isNotEmpty()) {
                                AppManager.getInstance().setLikeGameClassify(likeGameList)
                            } else {
                                EventReporter.track(StringHelper.fetchValue("") + errorMsg)
                            }
                            cont.resume(true)
                        }
                    },
                )
            }
        return listener
    }

    override fun onDestroy() {
        super.onDestroy()
        removeX5InitialCallback()
    }

    companion object {
        const val TYPE_SPLASH_NORMAL = 0
        const val TYPE_SPLASH_GAME = 1
        const val TYPE_SPLASH_OASAS = 2

        fun launch(
            context: Context,
            intent: Intent? = null,
        ) {
            val launchIntent =
                if (intent != null) {
                    intent.setClass(context, NewSplashActivity::class.java)
                } else {
                    Intent(context, NewSplashActivity::class.java)
                }
            launchIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK,
            )
            context.startActivity(launchIntent)
        }
    }

    object MessageWhat {
        const val WHAT_INIT_SCENE = 1
        const val WHAT_DEVICE_ACTIVATE = 2
        const val WHAT_DETERMINE_FLOW = 3
        const val WHAT_EXECUTE_FLOW = 4
    }
}
