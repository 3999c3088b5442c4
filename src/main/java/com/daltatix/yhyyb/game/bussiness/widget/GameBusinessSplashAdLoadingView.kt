package com.daltatix.yhyyb.game.bussiness.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutLoadingMotionBinding
import com.talratra.guang.adsource.mediatomsource.AdError
import com.talratra.guang.adsource.mediatomsource.AdLoaderConfig
import com.talratra.guang.adsource.mediatomsource.AdPositionParams
import com.talratra.guang.adsource.mediatomsource.AdWorker
import com.talratra.guang.adsource.mediatomsource.AdWorkerListener
import com.talratra.guang.adsource.mediatomsource.ExtAdCallback
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.LoadingProgressStrategy
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.OfflineProgressStrategy
import com.talratra.guang.adsource.mediatomsource.OnlineProgressStrategy
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.TrackerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections

class GameBusinessSplashAdLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val scope = CoroutineScope(Dispatchers.Main)

    private var splashAdJob: Job? = null

    private val binding: WanGameBusinessLayoutLoadingMotionBinding = run {
        LayoutInflater.from(context).inflate(R.layout.wan_game_business_layout_loading_motion, this)
        WanGameBusinessLayoutLoadingMotionBinding.bind(this)
    }

    var callback: SplashCloseCallback? = null
    private var loadingProgressStrategy: LoadingProgressStrategy? = null
    private var splashAdHolder: AdWorker? = null
    private var loadingAnimatorSet: AnimatorSet? = null
    private var tipsAnimator: ValueAnimator? = null

    private var tips = StringHelper.fetchValue("")

    private var splashHasOverTime = false

    init {
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(
                p0: MotionLayout?,
                p1: Int,
                p2: Boolean,
                p3: Float
            ) {
            }

            override fun onTransitionChange(
                p0: MotionLayout?,
                p1: Int,
                p2: Int,
                progress: Float
            ) {
                binding.flSplash4Ad.alpha = progress
            }

            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
            }

            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {

            }
        })
        binding.flSplash4Ad.alpha = 0f
        binding.appropriateAgeTips.visibility = GONE
    }

    fun hide() {
        visibility = GONE
        dispose()
    }

    fun loadGame(wk: MediaAdSource) {
        loadingProgressStrategy?.load(wk)
    }

    fun showAndLoading() {
        tipsAnimatorSet()
    }

    @SuppressLint("SetTextI18n")
    private fun tipsAnimatorSet() {
        tipsAnimator = ValueAnimator.ofInt(0, 4).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                val dotNumber = it?.animatedValue as? Int ?: 4
                binding.tvLoading.text = tips + Collections.nCopies(dotNumber, StringHelper.fetchValue("")).joinToString("")
            }
            start()
        }
    }

    fun loadingBegin(wk: MediaAdSource, downloadOfflineMode: Boolean) {
        loadingProgressStrategy = if (downloadOfflineMode) {
            OfflineProgressStrategy({
                onProgressUpdate(it)
            }, {
                onLoadingEnd()
            })
        } else {
            OnlineProgressStrategy({
                onProgressUpdate(it)
            }, {
                onLoadingEnd()
            })
        }
        loadingProgressStrategy?.start(wk)
        this.downloadOfflineMode = downloadOfflineMode
    }

    private fun onLoadingEnd() {
        tips = StringHelper.fetchValue("")
    }

    private fun updateShow() {
        binding.flSplash4Ad.visibility = VISIBLE
        binding.motionLayout.transitionToState(R.id.end)
    }

    private fun updateShowFailed() {
        scope.launch {
            binding.flSplash4Ad.setBackgroundResource(R.mipmap.wan_game_business_splash_ad_placeholder)
            delay(800)
            closeSplashAd()
        }
    }

    fun updateDownloadProgress(progress: Float) {
        loadingProgressStrategy?.updateProgress(progress)
    }

    private fun onProgressUpdate(progress: Float) {
        binding.progressBar.progress = progress
    }

    fun onRunningGame(wk: MediaAdSource, showSplash: Boolean) {
        // 获取游戏信息
        Glide.with(context)
            .load(wk.config?.description ?: "")
            .into(binding.ivGameIcon)
        binding.tvGameName.text = wk.config?.cover ?: ""
        if (showSplash) {
            showSplashAd(wk)
        }
    }

    private fun showSplashAd(wk: MediaAdSource) {
        val windowView = AdLoaderConfig().apply {
            adContainer = binding.flSplash4Ad
        }

        splashAdHolder = AdWorker(
            context,
            AdPositionParams(StringHelper.fetchValue("")),
            windowView,
            object : AdWorkerListener(), ExtAdCallback {
                override fun onAdShowFailed(error: AdError?) {
                    super<AdWorkerListener>.onAdShowFailed(error)
                    val gRController = getGRController()
                    gRController?.log(
                        StringHelper.fetchValue("") + "${error?.message}"
                    )
                    updateShowFailed()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    val gRController = getGRController()
                    gRController?.log(StringHelper.fetchValue(""))
                    closeSplashAd()
                }

                override fun onSkippedVideo() {
                    super.onSkippedVideo()

                    val gRController = getGRController()
                    gRController?.log(StringHelper.fetchValue(""))
                    closeSplashAd()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    val gRController = getGRController()
                    gRController?.log(StringHelper.fetchValue(""))
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    val gRController = getGRController()
                    gRController?.log(StringHelper.fetchValue("") + splashHasOverTime)
                    if (splashHasOverTime) {
                        return
                    }
                    Logger3.e(StringHelper.fetchValue(""))
                    splashAdJob?.cancel()
                    splashAdHolder?.apply {
                        updateShow()
                        (this@GameBusinessSplashAdLoadingView.context as? Activity)?.let {
                            show(it)
                        }
                    }
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    val gRController = getGRController()
                    gRController?.log(StringHelper.fetchValue("") + msg + StringHelper.fetchValue(
                        ""
                    ) + splashHasOverTime)
                    if (splashHasOverTime) {
                        return
                    }
                    Logger3.e(StringHelper.fetchValue(""))
                    splashAdJob?.cancel()
                    closeSplashAd()
                }
            }
        )
        splashHasOverTime = false
        splashAdJob?.cancel()
        // 3 秒内未加载完成则展示缓存广告
        splashAdJob = scope.launch {
            delay(3000)
            val gRController = getGRController()
            gRController?.log(StringHelper.fetchValue(""))
            splashHasOverTime = true
            splashAdHolder?.apply {
                (this@GameBusinessSplashAdLoadingView.context as? Activity)?.let {
                    updateShow()
                    if (GameBusinessSdk.isDebugMode()) {
                        ToastUtils.showShort(StringHelper.fetchValue(""))
                    }
                    showCache(it, -1)
                }
            }
        }
        splashAdHolder?.load()
    }

    private fun getGRController(): TrackerManager.ContainerTracker? {
        return TrackerManager.getTracker(context.toString())
    }

    private fun closeSplashAd() {
        Logger3.e(StringHelper.fetchValue("") + splashAdHolder)
        if (null != splashAdHolder) {
            binding.flSplash4Ad.removeAllViews()
            binding.motionLayout.transitionToState(R.id.start)
            splashAdHolder = null
            callback?.onClosed()
        }
    }

    private var downloadOfflineMode = false

    fun dispose() {
        scope.cancel()
        loadingProgressStrategy?.release()
        tipsAnimator?.cancel()
    }

    interface SplashCloseCallback {
        fun onClosed()

    }
}
