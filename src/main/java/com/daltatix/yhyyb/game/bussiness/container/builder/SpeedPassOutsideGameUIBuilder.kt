package com.daltatix.yhyyb.game.bussiness.container.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.container.speed.pass.GameSpeedPass2Dialog
import com.daltatix.yhyyb.game.bussiness.container.speed.pass.GameSpeedPass3Dialog
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameCustomOutsideSpeedPassBinding
import com.talratra.guang.adsource.mediatomsource.AdHelper
import com.talratra.guang.adsource.mediatomsource.AdTaskConfig
import com.talratra.guang.adsource.mediatomsource.BaseGameUIBuilder
import com.talratra.guang.adsource.mediatomsource.ConfirmCallback
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.TimeTickerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SpeedPassOutsideGameUIBuilder(
    context: Context,
    sourceKey: String,
    private val callback: SpeedPassCallback,
) : BaseGameUIBuilder(context, sourceKey) {

    interface SpeedPassCallback {
        fun complete(needSync: Boolean = false)
    }

    private var binding: WanGameCustomOutsideSpeedPassBinding? = null

    private var syncJob: Job? = null

    private val scope = CoroutineScope(Dispatchers.Main)

    private var syncPending = false

    private var paused = false

    private var awaitingFirstUpdate = true

    override fun onCreateView(container: ViewGroup, mediaAdSource: MediaAdSource) {
        binding = WanGameCustomOutsideSpeedPassBinding.inflate(
            LayoutInflater.from(context), container, true
        )
        binding?.speedPassTimeTips?.locate()

        binding?.ivMore?.apply {
            setImageResource(R.mipmap.wan_game_business_img_more)
            ClickUtils.applySingleDebouncing(this) {
                callback.complete()
                val properties = JSONObject()
                properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
                properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
                properties.put(StringDecoder.decode(""), mediaAdSource.sourceKey)
                properties.put(StringDecoder.decode(""), mediaAdSource.sourceType)
                EventReporter.send(StringDecoder.decode(""), properties)
            }
        }
        EventBusHelper.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBusHelper.getDefault().unregister(this)
        cancelSyncJob()
        scope.cancel()
    }

    override fun onGameStart(mediaAdSource: MediaAdSource) {
        if (!awaitingFirstUpdate) return
        awaitingFirstUpdate = false

        binding?.speedPassTimeTips?.update(
            mediaAdSource.sourceKey,
            mediaAdSource.config?.playerConfig?.task?.id ?: 0L
        )
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // A confirmed speed pass finishes as soon as the page is left
        if (syncPending) {
            syncPending = false
            cancelSyncJob()
            callback.complete(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeTickerEvent(event: TimeTickerEvent) {
        binding?.speedPassTimeTips?.update(
            adSource()?.sourceKey ?: "",
            adSource()?.config?.playerConfig?.task?.id ?: 0L
        )
    }

    override fun onSyncTaskSuccess(gameRequest: MediaAdSource, taskConfig: AdTaskConfig) {
        super.onSyncTaskSuccess(gameRequest, taskConfig)
        when (taskConfig.retryCount) {
            1 -> {
                val exposureInfo = taskConfig.exposureInfo
                val sceneInfo = taskConfig.sceneInfo
                if (exposureInfo == null || sceneInfo == null) {
                    eventQueue()?.eventCompleted()
                    return
                }

                GameSpeedPass2Dialog.show16(context, gameRequest, exposureInfo, sceneInfo, object : ConfirmCallback {
                    override fun onConfirm() {
                        syncPending = true
                        if (paused) {
                            callback.complete(true)
                        } else {
                            syncJob = scope.launch {
                                delay(gameRequest.config?.playerConfig?.delayMillis ?: 5000L)
                                AdHelper.hide()
                                syncPending = false
                                callback.complete(true)
                            }
                            AdHelper.show(StringDecoder.decode(""))
                        }
                    }

                    override fun onCancel() {}
                })
            }
            2, 3 -> {
                GameSpeedPass3Dialog.show17(context, gameRequest, taskConfig.retryCount, object : ConfirmCallback {
                    override fun onConfirm() {
                        callback.complete(true)
                    }

                    override fun onCancel() {}
                })
            }
            else -> {
                eventQueue()?.eventCompleted()
            }
        }
    }

    private fun cancelSyncJob() {
        syncJob?.cancel()
        syncJob = null
        AdHelper.hideLoading()
    }
}
