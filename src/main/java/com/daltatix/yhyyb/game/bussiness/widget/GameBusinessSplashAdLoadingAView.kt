package com.daltatix.yhyyb.game.bussiness.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutLoadingMotionABinding
import com.talratra.guang.adsource.mediatomsource.AdError
import com.talratra.guang.adsource.mediatomsource.AdLoaderConfig
import com.talratra.guang.adsource.mediatomsource.AdPositionParams
import com.talratra.guang.adsource.mediatomsource.AdWorker
import com.talratra.guang.adsource.mediatomsource.AdWorkerListener
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * 自定义开屏广告游戏 Loading
 */
class GameBusinessSplashAdLoadingAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: WanGameBusinessLayoutLoadingMotionABinding

    private var tips = StringHelper.fetchValue("")

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.wan_game_business_layout_loading_motion_a, this)
        binding = WanGameBusinessLayoutLoadingMotionABinding.bind(this)
    }

    var callback: GameBusinessSplashAdLoadingView.SplashCloseCallback? = null

    private val scope = CoroutineScope(Dispatchers.Main)
    private var splashAdHolder: AdWorker? = null
    private var splashHasOverTime = false

    private var splashAdJob: Job? = null

    private fun closeSplashAd() {
        if (splashAdHolder != null) {
            binding.flSplash4Ad.removeAllViews()
            splashAdHolder = null
            callback?.onClosed()
        }
    }

    private var tipsAnimator: ValueAnimator? = null

    private var loadingAnimatorSet: AnimatorSet? = null

    private fun loadingAnimatorSet(multiple: Float) {
        val progressBar = binding.progressBar
        loadingAnimatorSet = AnimatorSet().also {
            val objectAnimatorA = ObjectAnimator.ofFloat(
                progressBar,
                StringHelper.fetchValue(""),
                0f,
                50f
            ).apply {
                duration = (2000 * multiple).toLong()
                interpolator = AccelerateDecelerateInterpolator()
            }
            val objectAnimatorB = ObjectAnimator.ofFloat(
                progressBar,
                StringHelper.fetchValue(""),
                50f,
                75f
            ).apply {
                duration = (3000 * multiple).toLong()
                interpolator = LinearInterpolator()
            }
            val objectAnimatorC = ObjectAnimator.ofFloat(
                progressBar,
                StringHelper.fetchValue(""),
                75f,
                90f
            ).apply {
                duration = (1000 * multiple).toLong()
                interpolator = LinearInterpolator()
            }
            val objectAnimatorD = ObjectAnimator.ofFloat(
                progressBar,
                StringHelper.fetchValue(""),
                90f,
                95f
            ).apply {
                duration = (500 * multiple).toLong()
                interpolator = LinearInterpolator()
            }
            it.playSequentially(objectAnimatorA, objectAnimatorB, objectAnimatorC, objectAnimatorD)
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit
                override fun onAnimationEnd(p0: Animator) {
                    tips = StringHelper.fetchValue("")
                }
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit
            })
            it.start()
        }
    }

    private fun showSplashAd(gameMediaSource : MediaAdSource) {
        val adLoaderConfig = AdLoaderConfig()
        adLoaderConfig.setAdContainer(binding.flSplash4Ad)
        splashAdHolder = AdWorker(
            context, AdPositionParams(StringHelper.fetchValue("")),
            adLoaderConfig,
            object : AdWorkerListener() {
                override fun onAdShowed() {
                    super.onAdShowed()
                    Logger3.info(StringHelper.fetchValue(""))
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Logger3.info(StringHelper.fetchValue(""))
                }

                override fun onAdShowFailed(adError: AdError?) {
                    super.onAdShowFailed(adError)
                    Logger3.debug(StringHelper.fetchValue("") + adError?.message)
                    // 关闭之
                    closeSplashAd()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Logger3.info(StringHelper.fetchValue(""))
                    closeSplashAd()
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    Logger3.debug(StringHelper.fetchValue("") + msg +
                            StringHelper.fetchValue("") + splashHasOverTime
                    )
                    if (!splashHasOverTime) {
                        // 只有还没有到 splashHasOverTime 超时时间口子的时候，才会关闭
                        // 否则交给 splashAdJob 兜底
                        Logger3.info(StringHelper.fetchValue(""))
                        splashAdJob?.cancel()
                        closeSplashAd()
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Logger3.debug(StringHelper.fetchValue("") + splashHasOverTime)
                    if (!splashHasOverTime) {
                        // 只有在超时之前加载完成，广告才会在这里直接展示，超时后交给 splashAdJob 处理
                        // 先取消 splashAdJob
                        Logger3.info(StringHelper.fetchValue(""))
                        // 更新背景
                        splashAdJob?.cancel()
                        val holder = splashAdHolder
                        if (holder != null) {
                            updateShow()
                            val activity = context as? Activity
                            if (activity != null) {
                                holder.show(activity)
                            }
                        }
                    }
                }
            }
        )

        Glide.with(context).load(gameMediaSource.config?.description ?: "").into(binding.ivSplashAdLogo)
        binding.tvSplashAdName.text = gameMediaSource.config?.cover ?: ""


        val splashTtl = 3000L
        splashHasOverTime = false
        splashAdJob?.cancel()
        splashAdJob = scope.launch {
            delay(splashTtl)
            Logger3.debug(StringHelper.fetchValue(""))
            splashHasOverTime = true
            // 更新背景
            val activity = context as? Activity
            if (splashAdHolder != null && activity != null) {
                updateShow()

                if (GameBusinessSdk.isDebugMode()) {
                    ToastUtils.showShort(StringHelper.fetchValue(""))
                }
                splashAdHolder?.showCache(activity, -1)
            }

        }

        splashAdHolder?.load()
    }

    @SuppressLint("SetTextI18n")
    private fun tipsAnimatorSet() {
        tipsAnimator = ValueAnimator.ofInt(0, 4).also {
            it.duration = 1500
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.RESTART
            it.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue
                val times = when (value) {
                    is Int -> value
                    else -> 4
                }
                binding.tvLoading.text = tips + Collections.nCopies(times, StringHelper.fetchValue("")).joinToString("")
            }
            it.start()
        }
    }

    private fun updateShow() {
        binding.clSplash4Ad.visibility = VISIBLE
    }

    fun dispose() {
        scope.cancel()
        loadingAnimatorSet?.cancel()
        tipsAnimator?.cancel()
    }

    fun hide() {
        visibility = GONE
        dispose()
    }

    fun onRunningGame(gameMediaSource: MediaAdSource, isExistsSplashAd: Boolean) {
        loadingAnimatorSet(when (gameMediaSource.config?.retryCount ?: 0) {
            in 21..40 -> 1.25f
            in 41..60 -> 1.5f
            in 61..80 -> 1.75f
            in 81..100 -> 1.9f
            in 101.. Int.MAX_VALUE -> 2f
            else -> 1f
        })
        Glide.with(context).load(gameMediaSource.config?.description ?: "").into(binding.ivGameIcon)
        binding.tvGameName.text = gameMediaSource.config?.cover ?: ""

        if (isExistsSplashAd) {
            showSplashAd(gameMediaSource)
        }
    }

    fun showAndLoading() {
        tipsAnimatorSet()
    }
}
