/*
 * Shows a game's loading screen: an endless dotted label, a progress bar that is timed from the ad
 * source's config, and the game's icon and name. The init block inflates and binds the layout.
 * showAndLoading starts the label animator. onRunningGame picks a speed multiple from retryCount,
 * starts the four-step progress set and fills the icon and name. The progress set's end listener
 * swaps the label prefix held in tips, and the label animator reads tips on every frame. hide sets
 * the view to GONE and cancels both animators.
 */
package com.daltatix.yhyyb.game.bussiness.widget.loading

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutLoadingBinding
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.util.Collections

class GameBusinessLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GameContainerLoadingView(context, attrs) {

    private val binding: WanGameBusinessLayoutLoadingBinding
    /**
     * Set by onRunningGame so that hide can cancel it; stays null until then.
     */
    private var loadingAnimatorSet: AnimatorSet? = null
    /**
     * Started by showAndLoading and repeats forever until hide cancels it.
     */
    private var tipsAnimator: ValueAnimator? = null
    /**
     * Label prefix read on each update of tipsAnimator; replacing it changes the label without
     * restarting the dots.
     */
    private var tips = StringHelper.fetchValue("0I+O0bC217+Y3oqL04CU")

    init {
        LayoutInflater.from(context).inflate(R.layout.wan_game_business_layout_loading, this)
        binding = WanGameBusinessLayoutLoadingBinding.bind(this)
    }

    /**
     * Four ObjectAnimators drive one property of progressBar, named by the StringHelper value, in
     * sequence from 0 up to 95. Each base duration is scaled by multiple. At 1f the total is
     * 2000+3000+1000+500 = 6500 ms, and at 2f it is 13000 ms.
     */
    private fun loadingAnimatorSet(multiple: Float) {
        val progressBar = binding.progressBar
        val firstAnim = ObjectAnimator.ofFloat(
            progressBar,
            StringHelper.fetchValue("RkVZUEpcQUY="),
            0f,
            50f
        ).apply {
            duration = (2000 * multiple).toLong()
            // Only this first segment, from 0 to 50, eases in and out; the later segments run at a
            // constant rate.
            interpolator = AccelerateDecelerateInterpolator()
        }

        val secondAnim = ObjectAnimator.ofFloat(
            progressBar,
            StringHelper.fetchValue("RkVZUEpcQUY="),
            50f,
            75f
        ).apply {
            duration = (3000 * multiple).toLong()
            interpolator = LinearInterpolator()
        }

        val thirdAnim = ObjectAnimator.ofFloat(
            progressBar,
            StringHelper.fetchValue("RkVZUEpcQUY="),
            75f,
            90f
        ).apply {
            duration = (1000 * multiple).toLong()
            interpolator = LinearInterpolator()
        }

        val fourthAnim = ObjectAnimator.ofFloat(
            progressBar,
            StringHelper.fetchValue("RkVZUEpcQUY="),
            90f,
            95f
        ).apply {
            duration = (500 * multiple).toLong()
            interpolator = LinearInterpolator()
        }

        // 普通播放
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(firstAnim, secondAnim, thirdAnim, fourthAnim)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Runs after fourthAnim ends. Per the Animator contract, a cancel from hide also ends
            // here, so hide swaps tips too.
            override fun onAnimationEnd(animation: Animator) {
                tips = StringHelper.fetchValue("0I+O0bC21Jib06ue3pun27Wn072W34WE1o2V")
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
        loadingAnimatorSet = animatorSet
    }

    @SuppressLint("SetTextI18n")
    private fun tipsAnimatorSet() {
        // Counts from 0 to 4 over 1500 ms and restarts forever. For example, a value of 2 sets
        // tvLoading to tips followed by two copies of the StringHelper value.
        ValueAnimator.ofInt(0, 4)
            .also { animator ->
                animator.duration = 1500 // 0到4的总时长，可以根据需要调整
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.RESTART
                animator.addUpdateListener { animation ->
                    val count = animation.animatedValue as? Int ?: 4
                    val dots = Collections
                        .nCopies(count, StringHelper.fetchValue("GA=="))
                        .joinToString("")
                    binding.tvLoading.text = tips + dots
                }
                animator.start()
                tipsAnimator = animator
            }
    }

    /**
     * Hides the view before cancelling. Cancelling loadingAnimatorSet still fires its
     * onAnimationEnd, which changes tips.
     */
    override fun hide() {
        visibility = GONE
        loadingAnimatorSet?.cancel()
        tipsAnimator?.cancel()
    }

    override fun onRunningGame(adSource: MediaAdSource) {
        // A missing config or retryCount counts as 0. For example, 35 gives 1.25f, so the progress
        // takes 8125 ms in total. 101 or more gives 2f. Negative counts fall to else, fail the >
        // 100 test and get 1f.
        val multiple = when (adSource.config?.retryCount ?: 0) {
            in 0..20 -> 1f
            in 21..40 -> 1.25f
            in 41..60 -> 1.5f
            in 61..80 -> 1.75f
            in 81..100 -> 1.9f
            else -> if (adSource.config?.retryCount ?: 0 > 100) 2f else 1f
        }
        loadingAnimatorSet(multiple)
        // The icon URL comes from config.description, with an empty string when config is null.
        Glide.with(context)
            .load(adSource.config?.description ?: "")
            .into(binding.ivGameIcon)
        // The name comes from config.cover.
        binding.tvGameName.text = adSource.config?.cover ?: ""
    }

    /**
     * Starts only the label animation; visibility is not changed here.
     */
    override fun showAndLoading() {
        tipsAnimatorSet()
    }
}
