package com.daltatix.yhyyb.game.bussiness.dualprocess.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView

import com.daltatix.yhyyb.game.bussiness.GameContainerController
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.GameAbnormalTipsDialog
import com.daltatix.yhyyb.game.bussiness.container.GameContainerBridgeInterfaceProxy
import com.daltatix.yhyyb.game.bussiness.container.GameContainerViewModel
import com.daltatix.yhyyb.game.bussiness.container.GameExitMoreDialog
import com.daltatix.yhyyb.game.bussiness.container.builder.EnhancedRedPacketOutsideGameUIBuilder
import com.daltatix.yhyyb.game.bussiness.container.builder.RedPacketOutsideGameUIBuilder
import com.daltatix.yhyyb.game.bussiness.container.builder.SpeedPassOutsideGameUIBuilder
import com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket.GameEnhanceRedPacketExitMoreDialog
import com.daltatix.yhyyb.game.bussiness.container.event.getGameEventQueue
import com.daltatix.yhyyb.game.bussiness.container.props.getPropsSceneManager
import com.daltatix.yhyyb.game.bussiness.container.speed.pass.GameSpeedPassExitMoreDialog
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessFragmentGameContainerBinding
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.GameProcessService
import com.daltatix.yhyyb.game.bussiness.fragment.GameBaseFragment
import com.daltatix.yhyyb.game.bussiness.utils.debug.GameDebugFloat
import com.daltatix.yhyyb.game.bussiness.widget.GameBusinessSplashAdLoadingView
import com.talratra.guang.adsource.mediatomsource.AppBackgroundEvent
import com.daltatix.yhyyb.game.bussiness.dualprocess.main.AppDialogNotificationListener
import com.talratra.guang.adsource.mediatomsource.AppForegroundEvent
import com.talratra.guang.adsource.mediatomsource.ConfirmCallback as DialogCallback
import com.talratra.guang.adsource.mediatomsource.TaskReward as FinishConditionController
import com.talratra.guang.adsource.mediatomsource.MediaAdSource as GameAssetInfo
import com.talratra.guang.adsource.mediatomsource.GameHistoryRecorder
import com.talratra.guang.adsource.mediatomsource.GameLifecycleEvent
import com.talratra.guang.adsource.mediatomsource.GameLogger
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.GameProcessBridge
import com.talratra.guang.adsource.mediatomsource.GameStatsRecorder
import com.talratra.guang.adsource.mediatomsource.WebRequest as GameWebRequestCall
import com.talratra.guang.adsource.mediatomsource.IGameProcess as IGameProcessInterface
import com.talratra.guang.adsource.mediatomsource.MoreGamesOutsideGameUIBuilder
import com.talratra.guang.adsource.mediatomsource.GameOutsideAdView as NormalOutsideGameUIBuilder
import com.talratra.guang.adsource.mediatomsource.BaseGameUIBuilder as OutsideGameUIBuilder
import com.talratra.guang.adsource.mediatomsource.SimpleOutsideGameUIBuilder
import com.talratra.guang.adsource.mediatomsource.AdSdk as StatReporter
import com.talratra.guang.adsource.mediatomsource.RecommendGame
import com.talratra.guang.adsource.mediatomsource.RedeemPrizeInfo
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.SwitchGameEvent
import com.talratra.guang.adsource.mediatomsource.SyncTaskStart as SyncTaskBeginInfo
import com.talratra.guang.adsource.mediatomsource.TaskValue as SyncTaskEndInfo
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig as SyncTaskSuccessInfo
import com.talratra.guang.adsource.mediatomsource.VideoAdReward as VideoAdRewardInfo
import com.talratra.guang.adsource.mediatomsource.EventListener as VideoQuestionListener
import com.talratra.guang.adsource.mediatomsource.GameLaunchResult as WebViewKernelType
import com.talratra.guang.adsource.mediatomsource.getGameTimeStatistician
import com.talratra.guang.adsource.mediatomsource.showToast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class GameBusinessFragment : GameBaseFragment(), ServiceConnection {

    private val runType: String by lazy {
        val bundle = arguments
        bundle?.getString(StringDecoder.decode("")) ?: StringDecoder.decode("")
    }

    private var uiBuilder: OutsideGameUIBuilder? = null
    private var errorView: View? = null

    val bridgeInterfaceProxy: GameContainerBridgeInterfaceProxy by lazy {
        val scope = getKoin().getScope(requireContext().toString())
        val proxy: GameContainerBridgeInterfaceProxy by scope.inject {
            parametersOf(this@GameBusinessFragment)
        }
        proxy
    }
    private var realEmbeddedGameUrl = ""

    // 第一次加载游戏
    var isFirstLoadGame: Boolean = true
    private var binding: WanGameBusinessFragmentGameContainerBinding? = null
    private var isFinishSplashAd: Boolean = false
    private var isFinishGameLaunch: Boolean = false
    private var firstLoadGameStartTime: Long = 0
    private var firstLoadGameStartTime4User: Long = 0
    private var hasError: Boolean = false
    private var isRenderProcessGoneHandled: Boolean = false
    private var gameWebRequestCall: GameWebRequestCall? = null

    private val fromAppDialogNotification by lazy {
        object: AppDialogNotificationListener {
            override fun onPageOpened(uiBuilderInstanceKey: String) {

            }

            override fun onEnhancedWeChatResult(openWeChatSucceed: Boolean, uiBuilderInstanceKey: String) {
                if(view == null) {
                    return
                }
                if(!bGameLoaded) {
                    return
                }
                val context = context?: return
                val uiBuilder = uiBuilder?: return
                if(uiBuilderInstanceKey != context.toString()) {
                    return
                }
                if(uiBuilder is EnhancedRedPacketOutsideGameUIBuilder) {
                    bridgeInterfaceProxy.gameAssetInfo?.let { uiBuilder.callDispatchRewardFlow(it, openWeChatSucceed) }
                }
            }

            override fun onRedPacketAmountChanged(
                currentRedPacketAmount: Double,
                uiBuilderInstanceKey: String
            ) {
                if(view == null) {
                    return
                }
                if(!bGameLoaded) {
                    return
                }
                val context = context?: return
                val uiBuilder = uiBuilder?: return
                if(uiBuilderInstanceKey != context.toString()) {
                    return
                }
                if(uiBuilder is RedPacketOutsideGameUIBuilder) {
                    uiBuilder.updateRewardAmount(currentRedPacketAmount)
                }
            }

            override fun onRefresh() {
                val context = context?: return
                uiBuilder?.refresh()
            }

            override fun onRightsGranted(
                openAppletSucceed: Boolean,
                grantOfflinePackageRight: Boolean,
                grantWeekendRight: Boolean,
                grantRepeatPlayRight: Boolean,
                uiBuilderInstanceKey: String
            ) {
                if(view == null) {
                    return
                }
                if(!bGameLoaded) {
                    return
                }
                val context = context?: return
                val uiBuilder = uiBuilder?: return
                if(uiBuilderInstanceKey != context.toString()) {
                    return
                }
                if(uiBuilder is NormalOutsideGameUIBuilder) {
                    if(grantOfflinePackageRight || grantWeekendRight || grantRepeatPlayRight) {
                        // 引导给与的权益
                        getGameEventQueue(context.toString())?.eventCompleted()
                    }
                } else if(uiBuilder is RedPacketOutsideGameUIBuilder) {
                    uiBuilder.onTaskStateChanged(bridgeInterfaceProxy.gameAssetInfo, true)
                }
            }

            override fun onWeChatResult(openWeChatSucceed: Boolean, uiBuilderInstanceKey: String) {
                if(view == null) {
                    return
                }
                if(!bGameLoaded) {
                    return
                }
                val context = context?: return
                val uiBuilder = uiBuilder?: return
                if(uiBuilderInstanceKey != context.toString()) {
                    return
                }
                if(uiBuilder is RedPacketOutsideGameUIBuilder) {
                    uiBuilder.onTaskStateChanged(bridgeInterfaceProxy.gameAssetInfo, openWeChatSucceed)
                }
            }

        }

    }

    private val onSplashAdLoadingCallback: GameBusinessSplashAdLoadingView.SplashCloseCallback by lazy {
        object: GameBusinessSplashAdLoadingView.SplashCloseCallback {
            override fun onClosed() {
                if(isFinishSplashAd) {
                    return
                }
                isFinishSplashAd = true
                if(isFinishGameLaunch) {
                    GameLogger.logInfo(StringDecoder.decode(""))
                    callUIBuilderFinishGameLaunch()
                } else {
                    GameLogger.logInfo(StringDecoder.decode(""))
                }
            }

        }
    }

    override fun initBridgeInterface() {
    }

    private fun callUIBuilderFinishGameLaunch() {
        binding?.splashAdLoadingView?.hide()
        val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo
        gameAssetInfo?.let {
            uiBuilder?.onGameStart(it)
            context?.let { context ->
                // 游戏加载完成的时候开启计时
                getGameTimeStatistician(context.toString())?.startTiming(context)
            }
        }
    }

    private fun createUIBuilder(gameAssetInfo: GameAssetInfo) {
        val bridgeInstanceUniqueKey = requireContext().toString()
        uiBuilder = if(gameAssetInfo.gameConfig?.isSimpleContainer == true) {
            SimpleOutsideGameUIBuilder(requireContext(), bridgeInstanceUniqueKey, object : SimpleOutsideGameUIBuilder.Callback {
                override fun onBackClick(currentRedPacketAmount: Int) {
                    exitPage()
                }
            })
        } else if(
            GameBusinessSdk.getHostDelegate()?.isSimpleContainerMode() == true
        ) {
            SimpleOutsideGameUIBuilder(requireContext(), bridgeInstanceUniqueKey, object : SimpleOutsideGameUIBuilder.Callback {
                override fun onBackClick(currentRedPacketAmount: Int) {
                    exitPage()
                }
            })
        } else if(
            GameBusinessSdk.getHostDelegate()?.isMoreGamesMode() == true
        ) {
            MoreGamesOutsideGameUIBuilder(requireContext(), bridgeInstanceUniqueKey, object: MoreGamesOutsideGameUIBuilder.Callback {
                override fun onBackClick(currentRedPacketAmount: Int) {
                    showMoreDialog("")
                }
            })
        }else if(gameAssetInfo.gameConfig?.isSpeedPass == true) {
            // 如果是极速通关红包游戏
            SpeedPassOutsideGameUIBuilder(requireContext(), bridgeInstanceUniqueKey, object: SpeedPassOutsideGameUIBuilder.SpeedPassCallback {
                override fun complete(isMachineRealTimeOutPrice: Boolean) {
                    if(isMachineRealTimeOutPrice) {
                        exitPage()
                    } else {
                        showExitGameDialogOnSpeedPass()
                    }
                }
            })
        } else if(
            gameAssetInfo.gameConfig?.isEnhancedRedPacket == true
        ) {
            // 增强型红包游戏
            EnhancedRedPacketOutsideGameUIBuilder(requireContext(), bridgeInstanceUniqueKey, object: EnhancedRedPacketOutsideGameUIBuilder.Listener {
                override fun onTaskClick() {
                    context?.apply {
                        GameBusinessSdk.getHostDelegate()?.openWithdraw(this, StringDecoder.decode(""))
                    }
                }

                override fun onRuleClick() {
                    context?.apply {
                        GameBusinessSdk.getHostDelegate()?.openShare(this, StringDecoder.decode(""))
                    }
                }

                override fun onConvertCash() {
                    exitPage()
                }

                override fun onRedeemPrize(prize: RedeemPrizeInfo) {
                    activity?.let {
                        GameContainerViewModel.getInstance(it).notifyOpenOtherGame(gameAssetInfo, prize.prdId, prize.name)
                    }
                }

                override fun onHelpClick() {
                    context?.apply {
                        GameBusinessSdk.getHostDelegate()?.openVideo(this, StringDecoder.decode(""))
                    }
                }

            }).also {
                it.rewardEvent.observe(this) { event ->
                    val context = context?: return@observe
                    val currentGameAssetInfo = bridgeInterfaceProxy.gameAssetInfo
                    currentGameAssetInfo?: return@observe
                    GameBusinessSdk.getHostDelegate()?.showEnhancedRewardDialog(
                        context,
                        currentGameAssetInfo.sourceKey,
                        currentGameAssetInfo.sourceType,
                        event.rewardAmount,
                        event.rewardSource,
                        bridgeInstanceUniqueKey
                    )
                }
            }
        } else if (gameAssetInfo.gameConfig?.isOpenRedReward == true) {
            // 普通红包游戏，启动游戏参数中开启了红包模式(isOpenRedReward为true)
            RedPacketOutsideGameUIBuilder(requireContext(), bridgeInstanceUniqueKey, object : RedPacketOutsideGameUIBuilder.ActionCallback {
                override fun onRedPacketClicked(nextTaskReward4Shortcut: String, totalAmount: Int) {
                    showMoreDialog(nextTaskReward4Shortcut, totalAmount)
                }

                override fun onFinished() {
                    exitPage()
                }

            }).also {
                it.rewardState.observe(this) { event ->
                    val context = context?: return@observe
                    val currentGameAssetInfo = bridgeInterfaceProxy.gameAssetInfo
                    currentGameAssetInfo?: return@observe
                    GameBusinessSdk.getHostDelegate()?.showRedPacketRewardDialog(
                        context,
                        currentGameAssetInfo.sourceKey,
                        currentGameAssetInfo.sourceType,
                        event.rewards,
                        event.from,
                        event.isGetRewards,
                        bridgeInstanceUniqueKey
                    )
                    StatReporter.track(StringDecoder.decode(""), JSONObject().apply {
                        put(StringDecoder.decode(""), StringDecoder.decode(""))
                        put(StringDecoder.decode(""), StringDecoder.decode(""))
                        put(StringDecoder.decode(""), gameAssetInfo.sourceKey)
                        put(StringDecoder.decode(""), gameAssetInfo.sourceType)
                    })
                }
                it.rewardEvent.observe(this) { event ->
                    val context = context?: return@observe
                    val currentGameAssetInfo = bridgeInterfaceProxy.gameAssetInfo
                    currentGameAssetInfo?: return@observe
                    GameBusinessSdk.getHostDelegate()?.showRewardDialog(
                        context,
                        currentGameAssetInfo.gameConfig?.gameMode ?: -1,
                        currentGameAssetInfo.sourceKey,
                        currentGameAssetInfo.sourceType,
                        event.rewardType,
                        event.rewardAmount,
                        event.rewardSource,
                        event.rewardScene,
                        event.isDoubled,
                        event.doubleType,
                        event.doubleAmount,
                        bridgeInstanceUniqueKey
                    )
                    StatReporter.track(StringDecoder.decode(""), JSONObject().apply {
                        put(StringDecoder.decode(""), StringDecoder.decode(""))
                        put(StringDecoder.decode(""), StringDecoder.decode(""))
                        put(StringDecoder.decode(""), gameAssetInfo.sourceKey)
                        put(StringDecoder.decode(""), gameAssetInfo.sourceType)
                    })
                }
            }
        } else {
            // 普通游戏
            NormalOutsideGameUIBuilder(requireContext(), bridgeInstanceUniqueKey, object : NormalOutsideGameUIBuilder.OnMoreClickListener {
                override fun onMoreClick() {
                    showMoreDialog()
                    JSONObject().apply {
                        put(StringDecoder.decode(""), StringDecoder.decode(""))
                        put(StringDecoder.decode(""), StringDecoder.decode(""))
                        put(StringDecoder.decode(""), gameAssetInfo.sourceKey)
                        put(StringDecoder.decode(""), gameAssetInfo.sourceType)
                    }.also {
                        StatReporter.track(StringDecoder.decode(""), it)
                    }
                }
            }).also {
                it.rewardEvent.observe(this) { event ->
                    val context = context?: return@observe
                    val currentGameAssetInfo = bridgeInterfaceProxy.gameAssetInfo
                    currentGameAssetInfo?: return@observe
                    GameBusinessSdk.getHostDelegate()?.showRewardDialog(
                        context,
                        currentGameAssetInfo.gameConfig?.gameMode ?: -1,
                        currentGameAssetInfo.sourceKey,
                        currentGameAssetInfo.sourceType,
                        event.rewardType,
                        event.rewardAmount,
                        event.rewardSource,
                        event.rewardScene,
                        false,
                        "",
                        "",
                        bridgeInstanceUniqueKey
                    )
                    StatReporter.track(StringDecoder.decode(""), JSONObject().apply {
                        put(StringDecoder.decode(""), StringDecoder.decode(""))
                        put(StringDecoder.decode(""), StringDecoder.decode(""))
                        put(StringDecoder.decode(""), gameAssetInfo.sourceKey)
                        put(StringDecoder.decode(""), gameAssetInfo.sourceType)
                    })
                }
            }
        }
    }

    override fun exitPage() {
        if(GameBusinessSdk.getHostDelegate()?.isExitIntercepted() == false) {
            activity?.finish()
        }
    }

    override fun finishGameLaunch(launchState: WebViewKernelType) {
        super.finishGameLaunch(launchState)
        if(isFirstLoadGame) {
            isFinishGameLaunch = true
            if(needSplashAdWrapper()) {
                if(isFinishSplashAd) {
                    GameLogger.logInfo(StringDecoder.decode(""))
                    callUIBuilderFinishGameLaunch()
                } else {
                    GameLogger.logInfo(StringDecoder.decode(""))
                }
            } else {
                GameLogger.logInfo(StringDecoder.decode(""))
                callUIBuilderFinishGameLaunch()
            }
        } else {
            GameLogger.logInfo(StringDecoder.decode(""))
            callUIBuilderFinishGameLaunch()
        }
        // 执行到finishGameLaunch并且只在第一次加载游戏的时候才记录加载游戏的时间
        if(isFirstLoadGame) {
            isFirstLoadGame = false
            val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo
            GameStatsRecorder.markLaunchFinished(gameAssetInfo?.sourceKey ?: "")
            GameStatsRecorder.commit()
            gameAssetInfo?.apply {
                GameHistoryRecorder.record(sourceKey)
            }
            GameBusinessSdk.setCurrentGameDebug(gameAssetInfo?.gameConfig?.isDebug == true)
            var loadGameTime = System.currentTimeMillis() - this.firstLoadGameStartTime
            var loadGameTime4User = System.currentTimeMillis() - firstLoadGameStartTime4User
            if(GameBusinessSdk.isDebugMode()) {

                StringBuilder().apply {
                    append((gameAssetInfo?.sourceKey ?: "") + "\n")
                    append((gameAssetInfo?.sourceType ?: "") + "\n")
                    append(StringDecoder.decode("") + (gameAssetInfo?.gameConfig?.isDebug == true) + "\n")
                    append(StringDecoder.decode("") + (gameAssetInfo?.gameConfig?.isCacheEnabled == true) + "\n")
                    append(StringDecoder.decode("") + loadGameTime + "\n")
                    append(StringDecoder.decode("") + loadGameTime4User + "\n")
                    if(launchState is WebViewKernelType.TbsInfo) {
                        append(StringDecoder.decode("") + launchState.kernelVersion + "\n")
                    }else {
                        append(StringDecoder.decode(""))
                    }
                    append(StringDecoder.decode(""))
                    append(StringDecoder.decode(""))
                    append(realEmbeddedGameUrl + "\n")
                }.also {
                    binding?.gameEnvironmentInfo?.text = it.toString()
                }
            } else {
                binding?.gameEnvironmentInfo?.text = ""
            }

            JSONObject().apply {
                put(StringDecoder.decode(""), StringDecoder.decode(""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceType ?: ""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceKey ?: ""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceKey ?: ""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceType ?: ""))
                put(StringDecoder.decode(""), loadGameTime4User * 1f / 1000f)
                put(StringDecoder.decode(""), loadGameTime * 1f / 1000f)
                (StringDecoder.decode("") + loadGameTime).also {
                    GameLogger.logDebug(it)
                }
                put(StringDecoder.decode(""), gameAssetInfo?.gameConfig?.isDebug == true)
                put(StringDecoder.decode(""), gameAssetInfo?.gameConfig?.isCacheEnabled == true)
                put(StringDecoder.decode(""), GameStatsRecorder.getLaunchCount(gameAssetInfo?.sourceKey ?: ""))
                put(StringDecoder.decode(""), GameStatsRecorder.getStartupStatus(gameAssetInfo?.sourceKey ?: ""))
                put(StringDecoder.decode(""), launchState is WebViewKernelType.TbsInfo)
                put(StringDecoder.decode(""), launchState.kernelVersion.toIntOrNull() ?: 0)
                put(StringDecoder.decode(""), true)
            }.also {
                StatReporter.track(StringDecoder.decode(""), it)
            }
        }
    }

    override fun onArpuThresholdReached(isReached: Boolean) {
        super.onArpuThresholdReached(isReached)
        uiBuilder?.onArpuThresholdReached(isReached)
    }

    override fun onBackPressed(): Boolean {
        if(GameBusinessSdk.getHostDelegate()?.isSimpleContainerMode() == true) {
            return false
        }
        if(!super.onBackPressed()) {
            if(!bGameLoaded) {
                return false
            }
            val uiBuilder = uiBuilder
            if(uiBuilder is RedPacketOutsideGameUIBuilder) {
                showMoreDialog(currentGameLevel = uiBuilder.getRedBagId())
            } else if(uiBuilder is EnhancedRedPacketOutsideGameUIBuilder) {
                showExitGameDialogOnEnhancedRedPacket(-1, null)
            } else if(uiBuilder is SpeedPassOutsideGameUIBuilder) {
                showExitGameDialogOnSpeedPass()
            } else {
                showMoreDialog(currentGameLevel = -1)
            }
        }
        return true
    }

    override fun onCreateWebRequestCall(
        gameWebRequestCall: GameWebRequestCall?
    ) {
        super.onCreateWebRequestCall(gameWebRequestCall)
        this.gameWebRequestCall = gameWebRequestCall
    }

    override fun initView() {
    }

    override fun onLoadGame(gameInfo: GameAssetInfo) {
        super.onLoadGame(gameInfo)
        GameStatsRecorder.markLoadStart(gameInfo.sourceKey)
        binding?.splashAdLoadingView?.loadGame(gameInfo)
        realEmbeddedGameUrl = gameInfo.gameConfig?.embeddedGameUrl ?: ""
        GameLogger.logWithTag(StringDecoder.decode(""), StringDecoder.decode(""))
        // 通知外层程序当前正在启动的游戏链接
        GameProcessBridge.notifyLaunchingGame(realEmbeddedGameUrl, arguments?.getString(StringDecoder.decode("")) ?: "")
        (activity as? GameBusinessActivity)?.loadGamePage(realEmbeddedGameUrl)
    }

    override fun onLoadingBegin(gameAssetInfo: GameAssetInfo, isSpeedPassGame: Boolean) {
        super.onLoadingBegin(gameAssetInfo, isSpeedPassGame)
        binding?.splashAdLoadingView?.loadingBegin(gameAssetInfo, isSpeedPassGame)
    }

    override fun onSpeedPassRecordFinish() {
        super.onSpeedPassRecordFinish()
        uiBuilder?.onSpeedPassRecordFinish()
    }

    override fun onRequestGameSuccess(gameAssetInfo: GameAssetInfo) {
        createUIBuilder(gameAssetInfo)
        binding?.customModelContainer?.also {
            uiBuilder?.attach(it, gameAssetInfo)
        }
        context?.let {
            getPropsSceneManager(it.toString())?.setGameAssetInfo(gameAssetInfo)
            getGameTimeStatistician(it.toString())?.setGameAssetInfo(gameAssetInfo)
        }
        GameStatsRecorder.markRequestSuccess()
        binding?.splashAdLoadingView?.onRunningGame(gameAssetInfo, needSplashAdWrapper())
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if(isBindGameProcess) {
            GameLogger.logDebug(StringDecoder.decode(""))
            return
        }
        GameLogger.logWithTag(StringDecoder.decode(""), StringDecoder.decode(""))
        gameProcessInterface = IGameProcessInterface.Stub.asInterface(service)
        isBindGameProcess = true
        service?.linkToDeath(gameProcessDeathRecipient, 0)
        val bridgeInstanceUniqueKey = requireContext().toString()
        val gameSourceKey = arguments?.getString(StringDecoder.decode("")) ?: ""
        GameLogger.logWithTag(StringDecoder.decode(""), StringDecoder.decode("") + gameSourceKey + StringDecoder.decode(""))
        if(gameProcessInterface?.hasGameBusiness(gameSourceKey) == true) {
            GameLogger.logWithTag(StringDecoder.decode(""), StringDecoder.decode("") + bridgeInstanceUniqueKey + StringDecoder.decode("") + gameSourceKey)
            GameProcessBridge.bindGame(bridgeInstanceUniqueKey, gameSourceKey)
        } else {
            GameLogger.logWithTag(StringDecoder.decode(""), StringDecoder.decode("") + gameSourceKey + StringDecoder.decode(""))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = WanGameBusinessFragmentGameContainerBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        context?.apply {
            val sourceKey = arguments?.getString(StringDecoder.decode("")) ?: ""
            GameDebugFloat(this).attachTo(
                bind.root,
                sourceKey
            )
        }
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        GameBusinessSdk.addAppDialogNotificationListener(fromAppDialogNotification)
        binding?.splashAdLoadingView?.callback = onSplashAdLoadingCallback
        binding?.gameEnvironmentInfo?.visibility = if(GameBusinessSdk.isDebugMode()) View.VISIBLE else View.GONE
        bridgeInterface = bridgeInterfaceProxy
        GameLogger.logWithTag(StringDecoder.decode(""), StringDecoder.decode(""))
        activity?.let {
            it.bindService(Intent(it, GameProcessService::class.java), this, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            getGameTimeStatistician(it.toString())?.resume(StringDecoder.decode(""))
        }
    }

    override fun onPause() {
        super.onPause()
        context?.let {
            getGameTimeStatistician(it.toString())?.pause(StringDecoder.decode(""))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.splashAdLoadingView?.dispose()
        uiBuilder?.onDestroy()
        GameBusinessSdk.removeAppDialogNotificationListener(fromAppDialogNotification)
        EventBus.getDefault().unregister(this)
        activity?.unbindService(this)
    }

    override fun getRootView(): View? {
        return binding?.root
    }

    override fun getFeedAdContainer(): ViewGroup? {
        return binding?.feedAdContainer
    }

    override fun startLoadGame() {
        super.startLoadGame()
        startLoading()
        arguments?.let { args ->
            val type = args.getString(StringDecoder.decode(""))
            if(type == StringDecoder.decode("") || type == StringDecoder.decode("")) {
                GameLogger.logWithTag(StringDecoder.decode(""), StringDecoder.decode(""))
                startRecordFirstLoadTime()
                val sourceKey = args.getString(StringDecoder.decode("")) ?: ""
                val sourceType = args.getString(StringDecoder.decode("")) ?: ""
                val gameAssetInfo = GameAssetInfo.createSimple(sourceKey, sourceType)
                bridgeInterfaceProxy.requestGame(type, gameAssetInfo)
            }
        }
    }

    fun startLoading() {
        binding?.splashAdLoadingView?.showAndLoading()
    }

    fun startRecordFirstLoadTime() {
        if(!isFirstLoadGame) {
            return
        }
        firstLoadGameStartTime = System.currentTimeMillis()
        firstLoadGameStartTime4User = System.currentTimeMillis()
    }

    @Deprecated("use finishGameLaunch(webViewKernelType: WebViewKernelType) instead")
    override fun finishGameLaunch() {

    }

    override fun pauseVideo() {

    }

    override fun resumeVideo() {

    }

    override fun reportAnswer(index: Int) {

    }

    override fun playNextVideo() {

    }

    override fun playLastVideo() {

    }

    override fun handleBackPressed() {

    }

    override fun setVideoQuestionListener(listener: VideoQuestionListener) {

    }

    override fun sensorNeedTimeCy(activity_status: String) {

    }

    override fun showNoNetworkDialog() {

    }

    override fun setUserAgeVideoType(userAge: String) {

    }

    override fun setUserGenderVideoType(userGender: String) {

    }

    override fun showVideoView() {

    }

    override fun hideVideoView() {

    }

    override fun reload() {

    }

    override fun evaluateJavascript(evaluateValue: String) {

    }

    override fun hideErrorViewFromGP() {
        super.hideErrorViewFromGP()
        errorView?.visibility = View.GONE
    }

    private fun markLoadError() {
        if(isFirstLoadGame) {
            isFirstLoadGame = false
            val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo
            JSONObject().apply {
                put(StringDecoder.decode(""), StringDecoder.decode(""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceType ?: ""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceKey ?: ""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceKey ?: ""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceType ?: ""))
                put(StringDecoder.decode(""), gameAssetInfo?.gameConfig?.isDebug == true)
                put(StringDecoder.decode(""), gameAssetInfo?.gameConfig?.isCacheEnabled == true)
            }.also {
                StatReporter.track(StringDecoder.decode(""), it)
            }
        }
    }

    override fun onRequestGameFailed(code: String, message: String) {
        when(code) {
            StringDecoder.decode("") -> {
                GameAbnormalTipsDialog.show5(requireContext(), message, object: DialogCallback {
                    override fun onConfirm() {
                        exitPage()
                    }

                    override fun onCancel() {
                    }

                })
            }
            else -> {
                context?.also {
                    it.showToast(message)
                }
            }
        }
    }

    /**
     * 游戏加载失败
     */
    override fun showErrorViewFromGP() {
        super.showErrorViewFromGP()
        if(errorView == null) {
            errorView = view?.findViewById<ViewStub>(R.id.view_stub_error)?.inflate()
        }
        errorView?.also {
            it.findViewById<ImageView>(R.id.ivRetry)?.setOnClickListener {
                reload()
            }
            it.visibility = View.VISIBLE
        }
        markLoadError()
    }

    /**
     * 是否需要展示开屏广告
     */
    private fun needSplashAd(): Boolean {
        return runType != StringDecoder.decode("")
                && GameBusinessSdk.getHostDelegate()?.isSplashAdDisabled() != true
    }

    private fun needSplashAdWrapper(): Boolean {
        if(needSplashAd() && uiBuilder?.isSplashAdEnabled() == true) {
            // 如果外部配置展示开屏广告。同时广告位也符合均展示广告
            return true
        }
        return false
    }

    private val gameProcessDeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            val gameSourceKey = arguments?.getString(StringDecoder.decode("")) ?: ""
            GameLogger.logInfo(StringDecoder.decode("") + gameSourceKey)
            gameProcessInterface?.asBinder()?.unlinkToDeath(this, 0)
        }

    }

    override fun onDownloadOfflinePackageProgress(progress: Float) {
        super.onDownloadOfflinePackageProgress(progress)
        binding?.splashAdLoadingView?.updateDownloadProgress(progress)
    }
    private var gameProcessInterface: IGameProcessInterface? = null
    private var isBindGameProcess = false

    override fun onServiceDisconnected(name: ComponentName?) {
        GameLogger.logDebug(StringDecoder.decode(""))
        gameProcessInterface = null
        isBindGameProcess = false
    }

    override fun onVideoAdGetReward(rewardInfo: VideoAdRewardInfo) {
        super.onVideoAdGetReward(rewardInfo)
        uiBuilder?.onVideoAdGetReward(rewardInfo)
    }

    private fun showExitGameDialogOnSpeedPass() {
        val context = activity?: return
        val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo?: return
        GameSpeedPassExitMoreDialog.show(context, gameAssetInfo, object : DialogCallback {
            override fun onConfirm() {
                exitPage()
            }

            override fun onCancel() {

            }

        })
    }

    private fun showExitGameDialogOnEnhancedRedPacket(
        currentRedPacketAmount: Int = -1,
        finishConditionController: FinishConditionController?
    ) {
        val context = activity?: return
        val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo?: return
        GameEnhanceRedPacketExitMoreDialog.show(context, gameAssetInfo, finishConditionController, currentRedPacketAmount, object: GameEnhanceRedPacketExitMoreDialog.ExitCallback {
            override fun onExit() {
                exitPage()
            }

            override fun onGameClick(recommendGame: RecommendGame) {
                activity?.also {
                    GameContainerViewModel.getInstance(it).notifyOpenOtherGame(gameAssetInfo, recommendGame.game.prdId, recommendGame.game.name)
                }
            }

        })
    }

    private fun showMoreDialog(
        nextTaskReward4Shortcut: String = "",
        currentGameLevel: Int = -1
    ) {
        val currentActivity = activity?: return
        val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo?: return
        GameExitMoreDialog.show(currentActivity, gameAssetInfo, nextTaskReward4Shortcut, currentGameLevel, object: GameExitMoreDialog.ExitCallback {
            override fun onExitClick() {
                exitPage()
            }

            override fun onGameClick(game: GameItem) {
                activity?.also {
                    GameContainerViewModel.getInstance(it).notifyOpenOtherGame(gameAssetInfo, game.game.prdId, game.game.name)
                }
            }

            override fun onShortcutClick(shortcut: String) {
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameLifecycleCallback(event: GameLifecycleEvent) {
        val gameSourceKey = arguments?.getString(StringDecoder.decode("")) ?: ""
        GameProcessBridge.dispatchLifecycle(event, gameSourceKey)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchGame(event: SwitchGameEvent) {
        GameLogger.logDebug(StringDecoder.decode("") + event)
        val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo?: return
        activity?. let {
            GameContainerViewModel.getInstance(it).notifyOpenOtherGame(gameAssetInfo, event.sourceKey, event.sourceType)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppBackEvent(event: AppBackgroundEvent) {
        GameLogger.logDebug(StringDecoder.decode(""))
        if(isFirstLoadGame && bGameLoaded == false) {
            JSONObject().apply {
                val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo
                put(StringDecoder.decode(""), StringDecoder.decode(""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceType ?: ""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceKey ?: ""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceKey ?: ""))
                put(StringDecoder.decode(""), (gameAssetInfo?.sourceType ?: ""))
                put(StringDecoder.decode(""), gameAssetInfo?.gameConfig?.isDebug == true)
                put(StringDecoder.decode(""), gameAssetInfo?.gameConfig?.isCacheEnabled == true)
            }.also {
                StatReporter.track(StringDecoder.decode(""), it)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppFrontEvent(event: AppForegroundEvent) {
        GameLogger.logDebug(StringDecoder.decode(""))
        if(isFirstLoadGame && bGameLoaded == false) {
            GameLogger.logInfo(StringDecoder.decode(""))
            firstLoadGameStartTime4User = System.currentTimeMillis()
        }
    }

    /**
     * 监听游戏同步任务开始
     */
    override fun onSyncTaskBegin(taskInfo: SyncTaskBeginInfo) {
        super.onSyncTaskBegin(taskInfo)
        val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo?: return
        uiBuilder?.onSyncTaskStart(gameAssetInfo, taskInfo)
    }

    /**
     * 监听游戏同步任务结束
     */
    override fun onSyncTaskEnd(taskInfo: SyncTaskEndInfo) {
        super.onSyncTaskEnd(taskInfo)
        val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo?: return
        uiBuilder?.onSyncTaskEnd(gameAssetInfo, taskInfo)
    }

    /**
     * 监听游戏同步任务成功
     */
    override fun onSyncTaskSuccess(taskInfo: SyncTaskSuccessInfo) {
        super.onSyncTaskSuccess(taskInfo)
        val gameAssetInfo = bridgeInterfaceProxy.gameAssetInfo?: return
        uiBuilder?.onSyncTaskSuccess(gameAssetInfo, taskInfo)
    }
}
