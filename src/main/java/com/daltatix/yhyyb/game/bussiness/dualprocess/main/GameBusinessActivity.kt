package com.daltatix.yhyyb.game.bussiness.dualprocess.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PermissionUtils
import com.daltatix.yhyyb.game.bussiness.bridge.IBridgeCallback
import com.daltatix.yhyyb.game.bussiness.container.GameContainerBridgeInterfaceProxy
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.ResultCallback2
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * 双进程模式下主进程的游戏业务页。
 *
 * 由游戏进程的 GameProcessActivity 拉起（[launch]），以本页为 scope 建立游戏业务
 * （[GameContainerBridgeInterfaceProxy]，游戏进程经 GameBridgeService 调用），
 * 然后把业务标识广播回发起的 GameProcessActivity 完成业务注册。
 * 游戏外壳UI由本页承载的 [GameBusinessFragment] 展示，业务回调（游戏进程的调用）交给它。
 */
class GameBusinessActivity : AppCompatActivity(), IBridgeCallback {

    companion object {
        private val KEY_RUN_TYPE = StringHelper.fetchValue("")
        private val KEY_GAME_ID = StringHelper.fetchValue("")
        private val KEY_GAME_NAME = StringHelper.fetchValue("")
        private val KEY_PROCESS_TAG = StringHelper.fetchValue("")

        fun launch(activity: Activity, runType: String, gameId: String, gameName: String, tag: String) {
            val intent = Intent(activity, GameBusinessActivity::class.java).apply {
                putExtra(KEY_RUN_TYPE, runType)
                putExtra(KEY_GAME_ID, gameId)
                putExtra(KEY_GAME_NAME, gameName)
                putExtra(KEY_PROCESS_TAG, tag)
            }
            activity.startActivity(intent)
        }
    }

    private var koinScope: Scope? = null
    private var takeOverBackPressed = false
    private var businessFragment: GameBusinessFragment? = null

    /** 发起本页的 GameProcessActivity 的标识 */
    private val processTag: String
        get() = intent.getStringExtra(KEY_PROCESS_TAG) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        businessFragment = GameBusinessFragment().also {
            it.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow()
        }
        registerBusiness()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        setIntent(intent)
        notifyGameProcess(StringHelper.fetchValue(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        koinScope?.close()
        koinScope = null
    }

    override fun onBackPressed() {
        if (businessFragment?.onBackPressed() == true) return
        if (takeOverBackPressed) {
            handleBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /** 建立本页的游戏业务 scope，并通知游戏进程业务已注册 */
    private fun registerBusiness() {
        try {
            val scope = getKoin().createScope(toString(), named(StringHelper.fetchValue("")))
            koinScope = scope
            scope.get<GameContainerBridgeInterfaceProxy> { parametersOf(businessFragment ?: this) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notifyGameProcess(StringHelper.fetchValue(""))
    }

    /** 游戏页地址交给游戏进程的页面加载 */
    fun loadGamePage(url: String) {
        notifyGameProcess(StringHelper.fetchValue(""), url)
    }

    /** 本页关闭时游戏进程的游戏页一起关闭 */
    override fun finish() {
        notifyGameProcess(StringHelper.fetchValue(""))
        super.finish()
    }

    /** 向发起的 GameProcessActivity 广播事件，附带本页的业务标识（与游戏页地址） */
    private fun notifyGameProcess(event: String, url: String? = null) {
        val tag = processTag
        if (tag.isEmpty()) return
        val broadcast = Intent(StringHelper.fetchValue("")).apply {
            data = Uri.parse(StringHelper.fetchValue("") + "://" + packageName)
            addCategory(tag)
            setPackage(packageName)
            putExtra(StringHelper.fetchValue(""), tag)
            putExtra(StringHelper.fetchValue(""), event)
            putExtra(StringHelper.fetchValue(""), this@GameBusinessActivity.toString())
            if (url != null) putExtra(StringHelper.fetchValue(""), url)
        }
        sendBroadcast(broadcast)
    }

    // ================= IBridgeCallback =================

    override fun gameBegin() {}

    override fun exitPage() {
        finish()
    }

    override fun takeOverBackPressed(enable: Boolean) {
        takeOverBackPressed = enable
    }

    override fun handleBackPressed() {
        exitPage()
    }

    override fun showVideoView() {}

    override fun hideVideoView() {}

    override fun pauseVideo() {}

    override fun resumeVideo() {}

    override fun playNextVideo() {}

    override fun playLastVideo() {}

    override fun getActivityInstance(): Activity = this

    override fun getContextInstance(): Context = this

    override fun isActivityRunning(): Boolean = !isFinishing && !isDestroyed

    override fun setVideoQuestionListener(eventListener: EventListener) {}

    override fun requestPermission(permissions: Array<out String>, resultCallback: ResultCallback2?) {
        PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    resultCallback?.onSuccess()
                }

                override fun onDenied() {
                    resultCallback?.onFailure()
                }
            })
            .request()
    }

    override fun setUserGenderVideoType(userGender: String) {}

    override fun setUserAgeVideoType(userAge: String) {}

    override fun showNoNetworkDialog() {}

    override fun getFeedAdContainer(): ViewGroup? = null

    override fun reload() {}

    override fun reportAnswer(index: Int) {}

    override fun getRootView(): View? = window?.decorView

    override fun finishGameLaunch() {}

    /** 本页没有网页，脚本由游戏进程的页面执行 */
    override fun evaluateJavascript(evaluateValue: String) {}
}
