package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.QbSdk
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessFragmentGameProcessWebBinding
import com.daltatix.yhyyb.game.bussiness.bridge.WebBridgeInterfaceImp
import com.talratra.guang.adsource.mediatomsource.GameProcessBridgeHolder
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameLaunchResult
import com.talratra.guang.adsource.mediatomsource.ReportLogger
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

class GameProcessFragment : GameProcessWebFragment() {

    private var binding: WanGameBusinessFragmentGameProcessWebBinding? = null
    var isBusinessRegister = false
    private val mainScope = CoroutineScope(Dispatchers.Main)

    internal val bridgeInterfaceImp: WebBridgeInterfaceImp by lazy {
        WebBridgeInterfaceImp(requireContext(), this)
    }

    override fun exitPage() {
    }

    override fun getWebViewContainer(): ViewGroup? {
        return binding?.container
    }

    override fun initBridgeInterface() {
        bridgeInterface = bridgeInterfaceImp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = WanGameBusinessFragmentGameProcessWebBinding.inflate(inflater, container, false)
            .apply { binding = this }.root
        arguments?.let {
            bridgeInterfaceImp.setSpKeys(
                it.getString(StringDecoder.fetchValue(""), ""),
                it.getString(StringDecoder.fetchValue(""), ""),
            )
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainScope.cancel()
        bridgeInterfaceImp.disconnect()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            val gameProcessViewModel = GameProcessViewModel.obtain(activity)
            mainScope.launch {
                launch {
                    gameProcessViewModel.gameBusinessRegisterFlow?.collect {
                        if (isBusinessRegister) return@collect
                        bridgeInterfaceImp.setGameId(it)
                        isBusinessRegister = true
                    }

                }
                launch {
                    gameProcessViewModel.loadUrlFlow.collect {
                        loadUrl(it)
                    }
                }

                launch {
                    gameProcessViewModel.notifyLifecycleFlow.collect {
                        // todo 生命周期暂未传入游戏侧
                    }
                }

                launch {
                    gameProcessViewModel.notifyGameLifecycleFlow.collect {
                        if (it) {
                            notifyOnResume()
                        } else {
                            notifyOnPause()
                        }
                    }
                }
            }
        }


        mWebView?.x5WebViewExtension?.let {
            bridgeInterfaceImp.setDeviceInfo(
                GameLaunchResult.TbsInfo(
                    QbSdk.getTbsVersion(context).toString()
                )
            )
        }

        bridgeInterfaceImp.setScreenCheckEnabled(
            arguments?.getBoolean(
                StringDecoder.fetchValue(""), false
            ) ?: false && mWebView?.x5WebViewExtension == null
        )

        bridgeInterfaceImp.setImmersive(
            arguments?.getBoolean(
                StringDecoder.fetchValue(""), false
            ) ?: false
        )

        ReportLogger.logEvent(
            StringDecoder.fetchValue(""),
            StringDecoder.fetchValue("")
        )

    }

    override fun sensorNeedTimeCy(activity_status: String) {
        val gameUrlKey =
            arguments?.getString(StringDecoder.fetchValue("")).orEmpty()
        val gameUrlSubKey =
            arguments?.getString(StringDecoder.fetchValue("")).orEmpty()
        val cacheTime = SdkPreferences.getGameProcessAltInt(gameUrlKey);
        EventReporter.reportSensorTime(
            activity_status, gameUrlKey, gameUrlSubKey, cacheTime
        )
    }

    override fun hideErrorViewFromGP() {
        bridgeInterfaceImp.releaseGame()
    }

    override fun showErrorViewFromGP() {
        super.showErrorViewFromGP()
        bridgeInterfaceImp.startGame()
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?) {
        super.onConsoleMessage(consoleMessage)
        if (consoleMessage?.message() == StringDecoder.fetchValue("")) {
            try {
                val mediaSource = GameProcessBridgeHolder.find(
                    requireContext().toString()
                )?.config
                val networkPayload = JSONObject().apply {
                    put(StringDecoder.fetchValue(""), mediaSource?.sourceKey ?: "")
                    put(StringDecoder.fetchValue(""), mediaSource?.sourceType ?: "")
                    put(StringDecoder.fetchValue(""), true)
                }
                EventReporter.send(StringDecoder.fetchValue(""), networkPayload)
            } catch (_: Exception) {
            }
        }
    }

}
