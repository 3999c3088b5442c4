package com.talratra.guang.adsource.mediatomsource

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.dualprocess.main.GameBridgeService

/**
 * 游戏进程侧到主进程 [GameBridgeService] 的连接（每个 GameProcessActivity 的 Koin scope 一个）。
 * 未连上时同步调用返回 null，异步调用直接以 null 结果完成。
 */
class GameProcessBridge : ServiceConnection {

    private var remote: GameBridge? = null
    private var boundContext: Context? = null
    private var _config: MediaAdSource? = null
    /** 连接前发起的调用，连上后执行 */
    private val pending = mutableListOf<(GameBridge) -> Unit>()

    /** 当前游戏 */
    val config: MediaAdSource? get() = _config

    fun setConfig(config: MediaAdSource) {
        _config = config
    }

    /** 使用者计数：每个 bind 对应一个 unbind，最后一个使用者解绑时断开 */
    private var users = 0

    fun bind(context: Context) {
        users++
        if (boundContext != null) return
        val appContext = context.applicationContext
        boundContext = appContext
        appContext.bindService(Intent(appContext, GameBridgeService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        if (users > 0) users--
        if (users > 0) return
        val context = boundContext ?: return
        boundContext = null
        remote = null
        pending.clear()
        try {
            context.unbindService(this)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val bridge = GameBridge.Stub.asInterface(service) ?: return
        remote = bridge
        val actions = pending.toList()
        pending.clear()
        actions.forEach { action -> call { action(it) } }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        remote = null
    }

    /** 未连上时等连接后再通知 */
    fun startLoadGame(scopeId: String) {
        if (remote == null) {
            pending.add { it.startLoadGame(scopeId) }
        } else {
            call { it.startLoadGame(scopeId) }
        }
    }

    fun showErrorView(scopeId: String) = call { it.showErrorView(scopeId) }

    fun hideErrorView(scopeId: String) = call { it.hideErrorView(scopeId) }

    fun invokeForResult(scopeId: String, callName: String, paramsJson: String): String? =
        call { it.invokeForResult(scopeId, callName, paramsJson) }

    fun callWithCallback(scopeId: String, callName: String, paramsJson: String, callback: BridgeCallbacks) {
        val sent = call { it.callWithCallback(scopeId, callName, paramsJson, callback); true }
        if (sent != true) {
            callback.complete(null)
        }
    }

    companion object {
        /** 宿主收到的游戏事件：正在启动的游戏链接 */
        const val EVENT_LAUNCHING_GAME = "launchingGame"

        /** 游戏 → 展示它的主进程页面（业务 scope 的 id） */
        private val mainScopes = java.util.concurrent.ConcurrentHashMap<String, String>()

        /** 主进程：游戏进程已启动该游戏，记下展示它的页面 */
        fun bindGame(scopeId: String, gameSourceKey: String) {
            mainScopes[gameSourceKey] = scopeId
        }

        /** 主进程：页面生命周期交给宿主（游戏事件名为生命周期名，参数为游戏） */
        fun dispatchLifecycle(event: GameLifecycleEvent, gameSourceKey: String) {
            if (!mainScopes.containsKey(gameSourceKey)) return
            GameBusinessSdk.postGameEvent(event.event, gameSourceKey)
        }

        /** 主进程：通知宿主当前正在启动的游戏链接 */
        fun notifyLaunchingGame(url: String, gameSourceKey: String) {
            GameBusinessSdk.postGameEvent(EVENT_LAUNCHING_GAME, url)
        }
    }

    private inline fun <T> call(block: (GameBridge) -> T): T? {
        val bridge = remote ?: return null
        return try {
            block(bridge)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
