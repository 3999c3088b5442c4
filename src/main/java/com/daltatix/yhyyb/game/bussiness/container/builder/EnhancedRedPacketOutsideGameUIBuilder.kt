package com.daltatix.yhyyb.game.bussiness.container.builder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket.GameEnhanceRedPacketExitMoreDialog
import com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket.GameEnhancedRedPacketProcess4Dialog
import com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket.GameEnhancedRedPacketSidebar
import com.daltatix.yhyyb.game.bussiness.container.event.GameEventQueue
import com.daltatix.yhyyb.game.bussiness.container.props.PropsSceneManager
import com.daltatix.yhyyb.game.bussiness.container.props.getPropsSceneManager
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameCustomOutsideEnhancedRedpacketBinding
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.BaseGameUIBuilder
import com.talratra.guang.adsource.mediatomsource.GameTaskReward
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.RecommendGame
import com.talratra.guang.adsource.mediatomsource.RedeemPrizeInfo
import com.talratra.guang.adsource.mediatomsource.RewardConfig
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 增强型红包游戏的外壳UI：侧边栏入口、免广告时长提示，
 * 同步任务得到奖励时依次走领奖弹窗（第4步）→ 每日提现弹窗 → 完成游戏事件的领奖流程。
 */
class EnhancedRedPacketOutsideGameUIBuilder(
    context: Context,
    containerTag: String,
    val listener: Listener,
) : BaseGameUIBuilder(context, containerTag) {

    /** 侧边栏里交给游戏容器处理的点击 */
    interface Listener {
        fun onTaskClick()

        fun onRuleClick()

        fun onHelpClick()

        fun onRedeemPrize(prize: RedeemPrizeInfo)

        fun onConvertCash()
    }

    /** 领奖结果：[isGetReward] 为领取成功，[source] 为奖励来源 */
    data class RewardInfo(
        val isGetReward: Boolean = false,
        val source: String = "",
    )

    /** 游戏容器（按容器tag取容器作用域内的对象） */
    class GameContainer(private val containerTag: String) {
        fun getPropsSceneManager(): PropsSceneManager? = getPropsSceneManager(containerTag)
    }

    /** 首次领奖、侧边栏记录 */
    val firstRewardData = MutableLiveData<RewardInfo>()

    /** 每日提现领取 */
    val secondRewardData = MutableLiveData<RewardInfo>()

    val gameContainer = GameContainer(containerTag)

    var binding: WanGameCustomOutsideEnhancedRedpacketBinding? = null
        private set

    /** 容器作用域内的游戏事件队列 */
    val eventQueue: GameEventQueue?
        get() = eventQueue()

    private var sidebar: GameEnhancedRedPacketSidebar? = null

    /** 本次领奖流程中等待展示的每日提现 */
    private var pendingDailyCash: AdTaskConfig.TotalAmountLimit? = null

    override fun onCreateView(container: ViewGroup, mediaAdSource: MediaAdSource) {
        val binding = WanGameCustomOutsideEnhancedRedpacketBinding.inflate(LayoutInflater.from(context), container, true)
        this.binding = binding
        binding.sidebarEnter.locate()
        binding.adFreeTimeTips.locate()
        binding.sidebarEnter.onClick = View.OnClickListener { openSidebar(mediaAdSource) }
        ClickUtils.applySingleDebouncing(binding.ivMore) { showExitDialog(mediaAdSource) }
    }

    /** 退出弹窗：退出游戏，或换玩推荐的游戏 */
    private fun showExitDialog(mediaAdSource: MediaAdSource) {
        val activity = context as? Activity ?: return
        GameEnhanceRedPacketExitMoreDialog.show(activity, mediaAdSource, null, -1, object : GameEnhanceRedPacketExitMoreDialog.ExitCallback {
            override fun onExit() {
                listener.onConvertCash()
            }

            override fun onGameClick(recommendGame: RecommendGame) {
                listener.onRedeemPrize(recommendGame.game)
            }
        })
    }

    private fun openSidebar(mediaAdSource: MediaAdSource) {
        val sidebar = sidebar ?: SidebarProvider(context, this, containerTag).invoke().also {
            it.gameAppId = mediaAdSource.sourceKey
            it.gameAppName = mediaAdSource.config?.name ?: mediaAdSource.sourceType
            sidebar = it
            it.initialRefresh()
        }
        GameEnhancedRedPacketSidebar.open(context, sidebar)
    }

    override fun onSyncTaskSuccess(mediaAdSource: MediaAdSource, taskConfig: AdTaskConfig) {
        super.onSyncTaskSuccess(mediaAdSource, taskConfig)
        val redBag = taskConfig.redBagResponse
        if (!redBag.isGotReward) {
            eventQueue()?.eventCompleted()
            return
        }
        pendingDailyCash = taskConfig.totalAmount
        val reward = GameTaskReward(
            taskConfig.mainTask.id, GameTaskReward.RewardInfo(redBag.rewardCount, redBag.rewardValue), taskConfig.mainTask.taskValue
        )
        val rewardConfig = RewardConfig(
            amount2 = RewardConfig.Money(redBag.rewardValue),
            redBag2 = RewardConfig.RedBagInfo(amount = redBag.rewardCount),
            redPacket2 = RewardConfig.RedPacketInfo(amount = redBag.rewardCount),
        )
        Logger3.log(StringHelper.fetchValue("") + redBag.id)
        GameEnhancedRedPacketProcess4Dialog.show(
            context, mediaAdSource, reward, rewardConfig, FinishTask2NormalListener(this, mediaAdSource, reward)
        )
    }

    /**
     * 领奖流程往下走：[rewardShown] 为领奖弹窗已结束，接着展示每日提现（没有则直接结束）；否则结束本次游戏事件
     */
    fun callDispatchRewardFlow(gameRequest: MediaAdSource, rewardShown: Boolean = false) {
        if (rewardShown) {
            val dailyCash = pendingDailyCash
            pendingDailyCash = null
            SignInRewardAction(dailyCash, this, gameRequest).invoke()
        } else {
            eventQueue()?.eventCompleted()
        }
    }

    /** 提示领到的奖励（现金、红包），提示后执行 [action] */
    fun forwardShowRewardTips(moneyAmount: Double? = null, redPacketAmount: Int? = null, action: () -> Unit) {
        val tips = StringBuilder()
        if (redPacketAmount != null && redPacketAmount > 0) {
            tips.append(StringHelper.fetchValue("")).append('+').append(redPacketAmount)
        }
        if (moneyAmount != null && moneyAmount > 0) {
            if (tips.isNotEmpty()) tips.append(' ')
            tips.append('+').append(moneyAmount).append("\u5143")
        }
        if (tips.isNotEmpty()) {
            SizeUtils.showToast(context, tips.toString())
        }
        action()
    }

    /** 道具场景弹窗：直接领取 */
    fun callShowJustReceiveReward(redPacket: RewardConfig.RedPacketInfo) {
        forwardShowRewardTips(redPacketAmount = redPacket.amount, action = JustReceiveRewardAction)
    }

    /** 道具场景弹窗：看视频领取 */
    fun callShowVideoAdReward(redBag: RewardConfig.RedBagInfo?, rewardMoney: RewardConfig.Money?) {
        forwardShowRewardTips(rewardMoney?.amount, redBag?.amount, action = VideoAdRewardAction)
    }

    /** 免广告时长是否在走 */
    fun isAdFreeRunningOf(): Boolean {
        return binding?.adFreeTimeTips?.visibility == View.VISIBLE
    }

    override fun onDestroy() {
        sidebar?.dispose()
        sidebar = null
        binding = null
    }
}
