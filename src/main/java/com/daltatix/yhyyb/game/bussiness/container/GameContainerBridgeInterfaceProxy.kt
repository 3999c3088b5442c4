package com.daltatix.yhyyb.game.bussiness.container

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.daltatix.yhyyb.game.bussiness.bridge.IBridgeCallback
import com.daltatix.yhyyb.game.bussiness.bridge.IBridgeInterface
import com.daltatix.yhyyb.game.bussiness.bridge.WebBridgeInterfaceImp
import com.daltatix.yhyyb.game.bussiness.container.bridge.OutsideGameBridge
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import org.json.JSONObject

/**
 * 主进程中游戏业务的 bridge（在游戏业务的 Koin scope 中）。
 * 游戏进程经 GameBridgeService 按方法名调用这里的 [IBridgeInterface] 方法，
 * 再由本进程的 [WebBridgeInterfaceImp] 处理，界面相关的交给 [callback]。
 */
class GameContainerBridgeInterfaceProxy private constructor(
    private val callback: IBridgeCallback,
    private val bridgeImp: WebBridgeInterfaceImp
) : IBridgeInterface by bridgeImp {

    constructor(callback: IBridgeCallback) :
        this(callback, WebBridgeInterfaceImp(callback.getContextInstance() ?: Utils.getApp(), callback))

    /** 页面入口（DSBridge 协议）：单进程容器把本对象注册给页面 */
    @JavascriptInterface
    fun call(methodName: String?, argStr: String?): String = bridgeImp.call(methodName, argStr)

    /** 当前加载的游戏 */
    var gameInfo: MediaAdSource? = null
        private set

    val gameAssetInfo: MediaAdSource? get() = gameInfo

    /** 请求游戏配置：成功后交给页面（[IBridgeCallback.onRequestGameSuccess]）并加载游戏，失败交给页面 */
    @Suppress("UNUSED_PARAMETER")
    fun requestGame(action: String?, mediaAdSource: MediaAdSource) {
        GameApiClient.fetchGameConfig(mediaAdSource.sourceKey, object : ResultCallback<JSONObject> {
            override fun onResult(success: Boolean, data: JSONObject?, code: String?, msg: String?) {
                if (!success || data == null) {
                    ThreadUtils.runOnUiThread { callback.onRequestGameFailed(code ?: GameApiClient.ERROR_PARSE, msg ?: "") }
                    return
                }
                val game = mediaAdSource.copy(config = MediaAdSource.SourceConfig.parse(data))
                gameInfo = game
                createOutsideBridge(game)
                ThreadUtils.runOnUiThread {
                    callback.onRequestGameSuccess(game)
                    callback.onLoadGame(game)
                }
            }
        })
    }

    /** 当前游戏的页面消息处理（按游戏配置创建） */
    var outsideBridge: OutsideGameBridge? = null
        private set

    private fun createOutsideBridge(game: MediaAdSource) {
        outsideBridge?.onDestroy()
        outsideBridge = OutsideGameBridge.create(game, callback.getContextInstance().toString(), callback)
        bridgeImp.outsideBridge = outsideBridge
    }

    /** 游戏进程已就绪，开始加载游戏 */
    fun startLoadGame2() {
        ThreadUtils.runOnUiThread { callback.startLoadGame() }
    }

    /** 按入口动作（普通/特殊游戏）拉起游戏：交给宿主按该游戏来源加载 */
    @Suppress("UNUSED_PARAMETER")
    fun gameLaunchResult(action: String, mediaAdSource: MediaAdSource) {
        gameInfo = mediaAdSource
        createOutsideBridge(mediaAdSource)
        ThreadUtils.runOnUiThread { callback.onLoadGame(mediaAdSource) }
    }

    /** 游戏进程页面加载失败 */
    fun showErrorView() {
        ThreadUtils.runOnUiThread { callback.showErrorViewFromGP() }
    }

    /** 游戏进程页面加载成功 */
    fun hideErrorView() {
        ThreadUtils.runOnUiThread { callback.hideErrorViewFromGP() }
    }

    companion object {
        /** 按游戏配置加载游戏 */
        @JvmStatic
        fun loadGameOf(proxy: GameContainerBridgeInterfaceProxy, request: MediaAdSource, config: MediaAdSource.SourceConfig) {
            proxy.gameLaunchResult("", request.copy(config = config))
        }

        @JvmStatic
        fun getCallbackOf(proxy: GameContainerBridgeInterfaceProxy): IBridgeCallback = proxy.callback
    }
}
