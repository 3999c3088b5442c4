package com.daltatix.yhyyb.home.outside_jump.guilds

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.LayoutGuildsFloatingActionButtonBinding
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * @desc 悬浮窗
 */
class GuildsFloatingActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {

    data class SubItem(var x: Int, var y: Int, val view: View) {
        override fun toString(): String {
            return StringHelper.fetchValue("") + "${x}" +
                    StringHelper.fetchValue("") + "${y}" +
                    StringHelper.fetchValue("") + "${view})"
        }
    }

    interface MenuCallback {
        fun onSubButton1Click()
        fun onSubButton2Click()
        fun onSubButton3Click()
    }

    private val subItemSize by lazy { SizeUtils.dimenToPx(context, R.dimen.wan_dp_56) }
    private val binding: LayoutGuildsFloatingActionButtonBinding
    private val subItems: List<SubItem>

    var callback: MenuCallback? = null

    private val startAngle = 180
    private val endAngle = 270
    private val radius: Int

    // 菜单是否展开
    private var isOpen = false

    // 是否恢复初始
    private var isNormal = true

    private val scope = MainScope()

    private var delayJob: Job? = null
    private var toggleJob: Job? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_guilds_floating_action_button, this, true)
        binding = LayoutGuildsFloatingActionButtonBinding.bind(this)
        radius = SizeUtils.dimenToPx(context, R.dimen.wan_dp_96)

        subItems = listOf(
            SubItem(0, 0, binding.subActionButton1),
            SubItem(0, 0, binding.subActionButton2),
            SubItem(0, 0, binding.subActionButton3)
        )

        ClickUtils.applySingleDebouncing(binding.actionButton, 800L) {
            toggle()
        }
        binding.actionMenu.setOnClickListener {
            toggle()
        }
        binding.subActionButton1.setOnClickListener {
            callback?.onSubButton1Click()
            toggle()
        }
        binding.subActionButton2.setOnClickListener {
            callback?.onSubButton2Click()
            toggle()
        }
        binding.subActionButton3.setOnClickListener {
            callback?.onSubButton3Click()
            toggle()
        }
    }

    private var state: Int = -1
    fun updateState(newState: Int) {
        when (newState) {
            0 -> {
                // normal
                if (state == 0) return
                delay2Normal()
            }

            1, 2 -> {
                delayJob?.cancel()
                delayJob = null
                when (state) {
                    1, 2 -> return
                    else -> autoPutAway()
                }
            }

            else -> {}
        }
        state = newState
    }

    private fun delay2Normal() {
        delayJob = scope.launch {
            delay(2000L)
            if (toggleJob != null) {
                return@launch
            }
            if (!isNormal) {
                val restoreAnimation = restoreAnimation()
                isNormal = true
                restoreAnimation.start()
            }
        }
        delayJob?.invokeOnCompletion { delayJob = null }
    }

    private fun autoPutAway() {
        if (toggleJob != null) return
        toggleJob = scope.launch {
            if (isOpen) {
                val collapse = collapseAnimation()
                suspendCoroutine<Boolean> { cont ->
                    collapse.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            cont.resumeWith(Result.success(true))
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                    collapse.start()
                }
                isOpen = false
            }
            if (isNormal) {
                val putAwayAnimation = putAwayAnimation()
                isNormal = false
                putAwayAnimation.start()
            }
        }
        toggleJob?.invokeOnCompletion { toggleJob = null }
    }

    private fun restoreAnimation(): AnimatorSet {
        val defTranslateX = 0f
        val translateXAnimator = ValueAnimator.ofFloat(binding.actionButton.translationX, defTranslateX).apply {
            addUpdateListener { animator ->
                binding.actionButton.translationX = animator.animatedValue as? Float ?: defTranslateX
            }
        }

        val defAlpha = binding.actionButton.alpha
        val alphaAnimator = ValueAnimator.ofFloat(defAlpha, 1f).apply {
            addUpdateListener { animator ->
                binding.actionButton.alpha = animator.animatedValue as? Float ?: defAlpha
            }
        }

        return AnimatorSet().apply {
            duration = 500
            playTogether(translateXAnimator, alphaAnimator)
        }
    }

    private fun putAwayAnimation(): AnimatorSet {
        val defTranslateX = binding.actionButton.translationX
        val translateX =
            ValueAnimator.ofFloat(defTranslateX, SizeUtils.dimenToPx(context, R.dimen.wan_dp_9) + SizeUtils.dimenToPx(context, R.dimen.wan_dp_88) / 3f).apply {
                addUpdateListener { animator ->
                    binding.actionButton.translationX = animator.animatedValue as? Float ?: defTranslateX
                }
            }

        val defAlpha = binding.actionButton.alpha
        val alpha = ValueAnimator.ofFloat(defAlpha, 0.5f).apply {
            addUpdateListener { animator ->
                binding.actionButton.alpha = animator.animatedValue as? Float ?: defAlpha
            }
        }

        return AnimatorSet().apply {
            duration = 500
            playTogether(translateX, alpha)
        }
    }

    private fun toggle() {
        if (toggleJob != null) return
        toggleJob = scope.launch {
            if (!isNormal) {
                val restoreAnimation = restoreAnimation()
                suspendCoroutine<Boolean> { cont ->
                    restoreAnimation.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            cont.resume(true)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}

                    })
                    restoreAnimation.start()
                }
                isNormal = true
            }
            val animator = if (isOpen) {
                collapseAnimation()
            } else {
                expandAnimation()
            }
            isOpen = !isOpen
            animator.start()
        }
        toggleJob?.invokeOnCompletion { toggleJob = null }
    }

    private fun expandAnimation(): AnimatorSet {
        val r = layoutSubItems()
        subItems.forEach {
            (it.view.layoutParams as? LayoutParams)?.let { l ->
                l.setMargins(r.x - subItemSize / 2, r.y - subItemSize / 2, 0, 0)
            }
        }
        return expandSubItems(r)
    }

    private fun collapseAnimation(): AnimatorSet {
        return collapseSubItems(actionViewCenter)
    }

    private val actionViewCenter: Point
        get() {
            val actionButtonSize = SizeUtils.dimenToPx(context, R.dimen.wan_dp_88)
            val endPaddingSize = SizeUtils.dimenToPx(context, R.dimen.wan_dp_9)
            val bottomPaddingSize = SizeUtils.dimenToPx(context, R.dimen.wan_dp_11)
            return Point(width - endPaddingSize - actionButtonSize / 2, height - bottomPaddingSize - actionButtonSize / 2)
        }

    private fun layoutSubItems(): Point {
        val center = actionViewCenter
        val rect = RectF(
            (center.x - radius).toFloat(),
            (center.y - radius).toFloat(),
            (center.x + radius).toFloat(),
            (center.y + radius).toFloat()
        )
        val fanPath = Path().apply { addArc(rect, startAngle.toFloat(), (endAngle - startAngle).toFloat()) }
        val pathMeasure = PathMeasure(fanPath, false)
        val itemNum = if (Math.abs((endAngle - startAngle).toDouble()) < 360) {
            if (subItems.size > 1) subItems.size - 1 else subItems.size
        } else {
            subItems.size
        }
        for (i in 0 until subItems.size) {
            val pos = floatArrayOf(0f, 0f)
            pathMeasure.getPosTan((pathMeasure.length * i.toFloat()) / itemNum, pos, null)
            subItems[i].x = pos[0].toInt() - subItemSize / 2
            subItems[i].y = pos[1].toInt() - subItemSize / 2
        }
        return center
    }

    private fun expandSubItems(actionViewCenter: Point): AnimatorSet {
        return AnimatorSet().apply {
            val translation = mutableListOf<Animator>()
            subItems.forEachIndexed { index, item ->
                item.view.apply {
                    scaleX = 0f
                    scaleY = 0f
                    alpha = 0f
                }
                val translationX = PropertyValuesHolder.ofFloat(TRANSLATION_X, item.x - actionViewCenter.x + subItemSize / 2f)
                val translationY = PropertyValuesHolder.ofFloat(TRANSLATION_Y, item.y - actionViewCenter.y + subItemSize / 2f)
                val rotation = PropertyValuesHolder.ofFloat(ROTATION, 720f)
                val scaleX = PropertyValuesHolder.ofFloat(SCALE_X, 1f)
                val scaleY = PropertyValuesHolder.ofFloat(SCALE_Y, 1f)
                val alpha = PropertyValuesHolder.ofFloat(ALPHA, 1f)
                ObjectAnimator
                    .ofPropertyValuesHolder(item.view, translationX, translationY, rotation, scaleX, scaleY, alpha)
                    .apply {
                        duration = 500
                        interpolator = OvershootInterpolator(0.9f)
                        startDelay = (subItems.size - index) * 20L
                    }
                    .also { translation.add(it) }
            }
            playTogether(translation)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.actionMenu.isVisible = true
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun collapseSubItems(actionViewCenter: Point): AnimatorSet {
        return AnimatorSet().apply {
            val translation = mutableListOf<Animator>()
            subItems.forEachIndexed { index, item ->
                val translationX =
                    PropertyValuesHolder.ofFloat(TRANSLATION_X, 0f)
                val translationY =
                    PropertyValuesHolder.ofFloat(TRANSLATION_Y, 0f)
                val rotation = PropertyValuesHolder.ofFloat(ROTATION, -720f)
                val scaleX = PropertyValuesHolder.ofFloat(SCALE_X, 0f)
                val scaleY = PropertyValuesHolder.ofFloat(SCALE_Y, 0f)
                val alpha = PropertyValuesHolder.ofFloat(ALPHA, 0f)
                ObjectAnimator
                    .ofPropertyValuesHolder(item.view, translationX, translationY, rotation, scaleX, scaleY, alpha)
                    .apply {
                        duration = 500
                        interpolator = AccelerateDecelerateInterpolator()
                        startDelay = (subItems.size - index) * 20L
                    }
                    .also { translation.add(it) }
            }
            playTogether(translation)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding.actionMenu.isVisible = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }
}
