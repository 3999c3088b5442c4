package com.daltatix.yhyyb.game.bussiness.container.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameCustomOutsideRedpacketBinding
import com.daltatix.yhyyb.game.bussiness.widget.RedPacketProcessProgressView.RedPacketProgressParams
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.BaseGameUIBuilder
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.RedBagResponse
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.SyncTaskStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class RedPacketOutsideGameUIBuilder(context: Context, sourceKey: String,
    private val callback: ActionCallback
) : BaseGameUIBuilder(context, sourceKey) {
    val uiState = MutableLiveData<UiState>()
    val rewardState = MutableLiveData<RewardInfo>()
    private var redBagResponse: RedBagResponse? = null
    private var pendingTask: AdTaskConfig.TaskInfo? = null
    private var rewardAmount = 0.0
    private var binding: WanGameCustomOutsideRedpacketBinding? = null
    private val scope = CoroutineScope(Dispatchers.Main)
    private var firstSync = true

    data class RewardInfo(
        val isGetRewards: Boolean = false,
        val rewards: Double = 0.0,
        val from: String = ""
    )

    data class UiState(val visible: Boolean, val text: String)

    interface ActionCallback {
        fun onRedPacketClicked(amount: String, id: Int)
        fun onFinished()
    }


    private fun resetUiState() {
        val redBagResponse = redBagResponse ?: return
        if (redBagResponse.rewardCount >= 1) {
            uiState.setValue(UiState(visible = false, text = ""))
        }
    }

    private fun finishGameEvent() {
        eventQueue()?.eventCompleted()
    }

    private fun bindFloatView(response: RedBagResponse, forceStartText: Boolean) {
        binding?.vRedPacketFloat?.initialize(response, rewardAmount)
        binding?.vRedPacketFloat?.show { v ->
            resetUiState()
        }
        binding?.vRedPacketFloat?.update(
            response,
            null,
            RedPacketProgressParams(
                needAnim = false,
                forceStartText = forceStartText,
                realRedBagBalance = rewardAmount
            )
        )
    }

    fun onTaskStateChanged(gameInfo: MediaAdSource?, success: Boolean) {
        finishGameEvent()
    }

    fun onTaskCancelled() {
        finishGameEvent()
    }

    fun updateRewardAmount(rewardAmount: Double) {
        this.rewardAmount = rewardAmount
        val redBagResponse = redBagResponse ?: return

        binding?.vRedPacketFloat?.update(
            redBagResponse, null,
            RedPacketProgressParams(
                needAnim = false,
                realRedBagBalance = rewardAmount
            )
        )
    }

    override fun onCreateView(group: ViewGroup, gameInfo: MediaAdSource) {
        binding =
            WanGameCustomOutsideRedpacketBinding.inflate(
                LayoutInflater.from(
                    context
                ),
                group,
                true
            )
        binding?.vRedPacketFloat?.locate()
        binding?.ivMore?.let {
            ClickUtils.applySingleDebouncing(it) { v ->
                val redBagId = getRedBagId()
                callback.onRedPacketClicked(
                    redBagResponse?.amountText?.takeIf {
                        redBagResponse?.isAmountHidden != true
                    } ?: "", redBagId
                )
                val eventJson = JSONObject()
                eventJson.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                eventJson.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                if (redBagId >= 0) {
                    eventJson.put(StringHelper.fetchValue(""), redBagId)
                }
                eventJson.put(StringHelper.fetchValue(""), gameInfo.sourceKey)
                eventJson.put(StringHelper.fetchValue(""), gameInfo.sourceType)
                com.talratra.guang.adsource.mediatomsource.EventReporter.send(StringHelper.fetchValue(""), eventJson)
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
    }

    override fun onGameStart(gameInfo: MediaAdSource) {
        if (!firstSync) {
            return
        }
        firstSync = false
        binding?.vRedPacketFloat?.dismiss()
        val config = gameInfo.config
        val response = config?.redBagResponse ?: return
        redBagResponse = response
        pendingTask = config?.extraInfo

        rewardAmount = response.balance
        val gotReward = response.isGotReward
        val currentTimeMillis = System.currentTimeMillis()
        if (gotReward) {
            Logger3.log(StringHelper.fetchValue(""))
            if (SdkPreferences.getStoredBooleanTrue3(gameInfo.sourceKey)) {
                SizeUtils.showToast(
                    context,
                    response.count.toString() + StringHelper.fetchValue("") + response.amountText + "\u5143"
                )
                SdkPreferences.putStoredBooleanC(false, gameInfo.sourceKey)
            }
            bindFloatView(response, false)
        } else {
            Logger3.log(StringHelper.fetchValue(""))
            bindFloatView(response, false)
        }
        SdkPreferences.putStoredLong(currentTimeMillis, gameInfo.sourceKey)
    }

    override fun onSyncTaskStart(gameInfo: MediaAdSource, start: SyncTaskStart) {
        super.onSyncTaskStart(gameInfo, start)
        finishGameEvent()
    }

    override fun onSyncTaskSuccess(gameInfo: MediaAdSource, result: AdTaskConfig) {
        super.onSyncTaskSuccess(gameInfo, result)
        val curRedBagResponse = result.redBagResponse
        val redBagResponse = redBagResponse ?: return
        if (curRedBagResponse.status == 1 && curRedBagResponse.id == redBagResponse.id) {
            Logger3.log(StringHelper.fetchValue("") + curRedBagResponse.id)
            finishGameEvent()
            return
        }
        val gotReward = curRedBagResponse.isGotReward
        this.redBagResponse = curRedBagResponse
        rewardAmount = curRedBagResponse.balance
        if (gotReward) {
            val s = StringHelper.fetchValue("") + curRedBagResponse.id + StringHelper.fetchValue("") + redBagResponse.totalCount
            Logger3.log(s)
            val s2 = StringHelper.fetchValue("") + curRedBagResponse.rewardValue + "\u5143"
            SizeUtils.showToast(context, s2)
            pendingTask = result.secondTask
            // 延迟0.3秒后播放领奖进度
            scope.launch {
                delay(300)
                binding?.vRedPacketFloat?.update(
                    curRedBagResponse,
                    null,
                    RedPacketProgressParams(
                        needAnim = true,
                        shouldAddReward = true,
                        rewardAmount = curRedBagResponse.rewardValue,
                        realRedBagBalance = rewardAmount
                    )
                )
            }
            val sv = this.redBagResponse
            if (sv != null && !sv.isAmountHidden) {
                SizeUtils.showToast(
                    context,
                    sv.count.toString() + StringHelper.fetchValue("") + sv.amountText + "\u5143"
                )
            }
            finishGameEvent()
        } else if (curRedBagResponse.status == 1 && curRedBagResponse.id == curRedBagResponse.totalCount - 1) {
            val s = StringHelper.fetchValue("") + curRedBagResponse.id + StringHelper.fetchValue("") + curRedBagResponse.totalCount
            Logger3.log(s)
            val s2 =
                StringHelper.fetchValue("") + curRedBagResponse.amountText + "\u5143"
            SizeUtils.showToast(context, s2)
            binding?.vRedPacketFloat?.animateUpdate(
                curRedBagResponse, redBagResponse,
                RedPacketProgressParams(realRedBagBalance = rewardAmount)
            ) {
                finishGameEvent()
            }
        } else {
            Logger3.log(StringHelper.fetchValue(""))
            binding?.vRedPacketFloat?.animateUpdate(
                curRedBagResponse, redBagResponse,
                RedPacketProgressParams(
                    needAnim = true,
                    forceStartText = false,
                    realRedBagBalance = rewardAmount
                )
            ) {
                finishGameEvent()
            }
        }
    }

    fun getRedBagId(): Int {
        return redBagResponse?.takeIf { it.status == 1 }?.id ?: -1
    }
}
