package com.daltatix.yhyyb.game.bussiness.dualprocess.main

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.daltatix.yhyyb.game.bussiness.container.GameContainerBridgeInterfaceProxy
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.GameBridge
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.BridgeCallbacks
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import org.json.JSONObject
import org.koin.android.ext.android.getKoin

class GameBridgeService : Service() {
    private val bridgeStub = object : GameBridge.Stub() {
        override fun startLoadGame(scopeId: String?) {
            scopeId ?: return
            try {
                val gameScope = getKoin().getScopeOrNull(scopeId)
                gameScope?.getOrNull<GameContainerBridgeInterfaceProxy>()?.startLoadGame2()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun showErrorView(scopeId: String?) {
            scopeId ?: return
            val gameScope = getKoin().getScopeOrNull(scopeId)
            val bridge = gameScope?.getOrNull<GameContainerBridgeInterfaceProxy>()
            bridge?.showErrorView()
        }

        override fun hideErrorView(scopeId: String?) {
            scopeId ?: return
            val gameScope = getKoin().getScopeOrNull(scopeId)
            val bridge = gameScope?.getOrNull<GameContainerBridgeInterfaceProxy>()
            bridge?.hideErrorView()
        }

        override fun hasScope(scopeId: String?): Boolean {
            scopeId ?: return false
            val gameScope = getKoin().getScopeOrNull(scopeId)
            return gameScope != null
        }

        override fun invokeForResult(scopeId: String?, callName: String?, paramsJson: String?): String? {
            scopeId ?: return null
            callName ?: return null
            paramsJson ?: return null
            var callResult: String? = null
            try {
                val gameScope = getKoin().getScopeOrNull(scopeId)
                val bridge = gameScope?.getOrNull<GameContainerBridgeInterfaceProxy>()
                if (bridge != null) {
                    val params = JSONObject(paramsJson)
                    // The proxy method to call is looked up by name via reflection
                    val method = bridge.javaClass.getDeclaredMethod(
                        callName,
                        JSONObject::class.java
                    )
                    method.isAccessible = true
                    when (val result = method.invoke(bridge, params)) {
                        is Boolean -> {
                            callResult = StringDecoder.decode(if (result) "" else "")
                        }

                        is String -> {
                            callResult = result
                        }

                        else -> {
                            callResult = result?.toString()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger3.e(StringDecoder.decode("") + callName + StringDecoder.decode("") + paramsJson + StringDecoder.decode("") + callResult)
            return callResult
        }

        override fun callWithCallback(
            scopeId: String?,
            callName: String?,
            paramsJson: String?,
            callback: BridgeCallbacks?
        ) {
            scopeId ?: return
            callName ?: return
            paramsJson ?: return
            try {
                val gameScope = getKoin().getScopeOrNull(scopeId)
                val bridge = gameScope?.getOrNull<GameContainerBridgeInterfaceProxy>()
                if (bridge != null) {
                    val params = JSONObject(paramsJson)
                    // The proxy method to call is looked up by name via reflection
                    val method = bridge.javaClass.getDeclaredMethod(
                        callName,
                        JSONObject::class.java,
                        EventListener::class.java
                    )
                    method.isAccessible = true
                    method.invoke(bridge, params, object : EventListener {
                        override fun callback(callResult: JSONObject) {
                            try {
                                val actuallyResultJson = callResult.toString()
                                if (progressMethodNames.contains(callName)) {
                                    callback?.setProgressData(actuallyResultJson)
                                } else {
                                    callback?.complete(actuallyResultJson)
                                }
                                Logger3.e(StringDecoder.decode("") + callName + StringDecoder.decode("") + paramsJson + StringDecoder.decode("") + actuallyResultJson)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        // Calls whose results are reported as progress instead of completion
        private val progressMethodNames = listOf(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
        )
    }

    override fun onBind(intent: Intent?): IBinder {
        return bridgeStub
    }

    override fun onCreate() {
        super.onCreate()
        GameBridgeServiceController.instance.register(this)
    }
}
