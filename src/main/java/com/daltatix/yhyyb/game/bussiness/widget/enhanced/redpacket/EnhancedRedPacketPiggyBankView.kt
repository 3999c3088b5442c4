/*
 * Shows a draggable piggy bank widget whose red packet amount is stored per ad source through
 * SdkPreferences and animated as it changes. initial sets the source key and task tips. After
 * that, autoAddMoney adds a computed amount and plays a fly animation followed by a floating "+N元"
 * label. updateTaskRewardOnFinishTask plays the fly animation followed by a piggy-break animation,
 * then sets the stored amount to 1. Both animation paths share runningUpgradeAnimatorSet: a new
 * set starts at once unless a flag set from AdShowEvent holds it back, and a set that has not
 * started is chained ahead of the next one. Between show and hide, AdShowEvent messages start,
 * resume or pause the held set, and every non-null touch event goes to a DragViewHelper that
 * repositions the view.
 */
package com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutEnhancedRedpacketPiggyBankBinding
import com.talratra.guang.adsource.mediatomsource.AdShowEvent
import com.talratra.guang.adsource.mediatomsource.DragViewHelper
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PiggyTask
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.StringHelper

import kotlin.math.ceil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnhancedRedPacketPiggyBankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 是否自动增加金额的时候播放音效
     */
    var autoAddMoneyPlaySound = true

    /**
     * 游戏生命周期是否在激励广告播放过程中，判断依据是收到广告播放的 [AdShowEvent]，默认为false，不在广告播放过程中
     */
    private var isGameLifecycleAndAdShowShowing = false

    /**
     * 正在运行的升级红包动画
     */
    private var runningUpgradeAnimatorSet: AnimatorSet? = null

    /**
     * Assigned in init right after the layout is inflated into this view, so the property
     * initializers below it and every method can rely on it.
     */
    private val binding: WanGameBusinessLayoutEnhancedRedpacketPiggyBankBinding

    /**
     * Key for the stored red packet amount, taken from source.sourceKey in initial; initial should
     * run before the amount is read or written so the right source's value is used.
     */
    private var gameAppId: String = ""

    init {
        // Inflating with this view as root attaches the layout's children directly here, which is
        // what bind(this) then looks them up in.
        LayoutInflater.from(context).inflate(R.layout.wan_game_business_layout_enhanced_redpacket_piggy_bank, this)
        binding = WanGameBusinessLayoutEnhancedRedpacketPiggyBankBinding.bind(this)
    }

    /**
     * Every callback except onDrag is empty, so tapping and snapping have no effect in this view.
     */
    private val dragViewHelper: DragViewHelper = object : DragViewHelper(
        context, listOf(StringHelper.fetchValue("Tw==")), false
    ) {
        override fun snapToEdge() {

        }

        override fun onTap() {

        }

        override fun onDrag() {
            val width = this@EnhancedRedPacketPiggyBankView.width
            val height = this@EnhancedRedPacketPiggyBankView.height
            val layoutParams = this@EnhancedRedPacketPiggyBankView.layoutParams
            // A null result from the helper leaves the current layout params untouched.
            computeLayoutParams(width, height, layoutParams)?.let {
                this@EnhancedRedPacketPiggyBankView.layoutParams = it
            }
        }

        override fun applyLayoutParams(layoutParams: FrameLayout.LayoutParams) {

        }
    }

    private fun getCurrentRedPacket(): Float {
        // Reads the stored amount for the current gameAppId, so the amount persists across
        // instances of this view for the same source.
        return SdkPreferences.getStoredFloat(gameAppId)
    }

    private fun setCurrentRedPacket(v: Float) {
        SdkPreferences.putStoredFloat(v, gameAppId)
    }

    private fun reset() {
        binding.laPiggy.progress = 0f
        binding.laRedPacketFly.progress = 0f
        // The label drops the fraction, so a stored 12.7 shows as "12元".
        binding.tvRedPacket.text = "${getCurrentRedPacket().toInt()}元"
        binding.tvBottomTips.text = ""
    }

    /**
     * 游戏开始的时候设置，设置设置新的任务
     */
    fun initial(source: MediaAdSource, piggyTask: PiggyTask) {
        gameAppId = source.sourceKey
        // reset runs after gameAppId is assigned so the label shows this source's stored amount.
        reset()
        binding.tvBottomTips.text = getBottomTips(piggyTask)
    }

    /**
     * 更新任务信息
     */
    fun updateTaskReward(piggyTask: PiggyTask) {
        binding.tvBottomTips.text = getBottomTips(piggyTask)
    }

    /**
     * 更新任务信息，并且等待动画执行完毕
     *
     * @param onFinish 执行完毕后
     */
    fun updateTaskRewardOnFinishTask(piggyTask: PiggyTask, onFinish: () -> Unit) {
        updateTaskReward(piggyTask)
        breakPiggy(piggyTask, onFinish)
        // This runs right after breakPiggy schedules its animation, so the break animation's end
        // listener reads the new value and shows "1元" unless the amount changes first.
        setCurrentRedPacket(1f)
    }

    /**
     * 更新任务信息，不带动画
     */
    fun updateTaskRewardOnFinishTaskNoAnim(piggyTask: PiggyTask) {
        updateTaskReward(piggyTask)
        setCurrentRedPacket(1f)
    }

    private fun getBottomTips(piggyTask: PiggyTask): String {
        // A task with no config gets no tips.
        val config = piggyTask.config ?: return ""
        return when (piggyTask.type) {
            1 -> {
                val startIndex = piggyTask.startIndex
                val endIndex = piggyTask.endIndex
                val totalLevels = config.totalLevels
                val finishedCount = piggyTask.finishedCount
                when {
                    // When the task ends on the last level, a fixed tip is shown with no level
                    // count.
                    endIndex == totalLevels - 1 -> {
                        StringHelper.fetchValue("3oix0aSV17CL")
                    }

                    endIndex == startIndex -> {
                        // Single-level task: the count is totalLevels minus finishedCount, e.g. 10
                        // - 4 gives "6关".
                        StringHelper.fetchValue("3oix0JSV") + "${totalLevels - finishedCount}关"
                    }

                    else -> {
                        // Multi-level task: e.g. totalLevels 10, endIndex 5 and finishedCount 2
                        // append "3关".
                        StringHelper.fetchValue("07G734e+") + "${totalLevels - endIndex - finishedCount}关"
                    }
                }
            }
            2 ->{
                config.description
            }

            else -> ""
        }
    }

    /**
     * Drives the Lottie-style progress of laRedPacketFly from 0 to 1 over that view's own
     * duration, optionally triggering the ball sound at start.
     */
    private fun createRedPacketFlyAnim(playSound: Boolean = true): Animator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = binding.laRedPacketFly.duration
            addUpdateListener {
                val value = it.animatedValue as? Float ?: 0f
                binding.laRedPacketFly.progress = value
            }
            addListener(PlaySoundAnimatorListener(playSound, this@EnhancedRedPacketPiggyBankView))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit

                override fun onAnimationEnd(p0: Animator) {
                    // Returning progress to 0 at the end leaves the fly view at its first frame,
                    // ready for the next run.
                    binding.laRedPacketFly.progress = 0f
                }

                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit
            })
        }
    }


    /**
     * Plays laPiggy's progress over its own duration, blanking the amount label while the piggy
     * breaks and restoring it afterwards.
     */
    private fun createBreakPiggyAnim(): Animator {

        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = binding.laPiggy.duration
            addUpdateListener {
                val value = it.animatedValue as? Float ?: 0f
                binding.laPiggy.progress = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    binding.tvRedPacket.text = ""
                }

                override fun onAnimationEnd(p0: Animator) = Unit
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit

                override fun onAnimationEnd(p0: Animator) {
                    binding.laPiggy.progress = 0f
                    // Reads storage at the end rather than at creation, so a value written after
                    // the animation starts (such as the 1 set on task finish) is what appears.
                    binding.tvRedPacket.text = "${getCurrentRedPacket().toInt()}元"
                }

                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit

            })
        }
    }


    /**
     * Builds a 600 ms sequence that first moves the "+N元" label upward for 300 ms, then holds it
     * for 300 ms before the end listener hides it.
     */
    private fun createAutoAddMoneyTextAnim(value: Int): Animator {
        val paint = binding.tvAddMoney.paint
        val fontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.bottom - fontMetrics.top
        // Negative so the label rises by the space left in flAddMoney above the text, e.g. a 60 px
        // frame and 20 px text height give dy = -40.
        val dy = -(binding.flAddMoney.height - textHeight) * 1f
        return AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playSequentially(
                ObjectAnimator.ofFloat(
                    binding.tvAddMoney,
                    StringHelper.fetchValue("QkVXWUtVU0FRWVlv"),
                    0f,
                    dy
                ).apply {
                    duration = 300
                }.also {
                    play(it)
                },
                ValueAnimator.ofFloat(0f, 0f).apply {
                    duration = 300L
                }
            )

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    binding.tvAddMoney.text = "+$value${"元"}"
                    binding.tvAddMoney.visibility = VISIBLE
                    // The amount label is refreshed when the label animation starts, after the fly
                    // animation has finished, so the larger total appears together with "+N元".
                    binding.tvRedPacket.text = "${getCurrentRedPacket().toInt()}元"
                }

                override fun onAnimationEnd(p0: Animator) = Unit
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit

                override fun onAnimationEnd(p0: Animator) {
                    binding.tvAddMoney.text = ""
                    binding.tvAddMoney.visibility = INVISIBLE
                    // Resetting translationY puts the label back at its starting spot so the next
                    // run moves from the same place.
                    binding.tvAddMoney.translationY = 0f
                }

                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit

            })
        }

    }

    /**
     * Continues a paused set where it stopped, or starts a set that was held back; a set that is
     * already running is left alone.
     */
    private fun animationStart() {
        runningUpgradeAnimatorSet?.let {
            if (it.isPaused) {
                it.resume()
            } else if (!it.isStarted) {
                it.start()
            }
        }
    }

    /** Plays [next] after a set that has not started yet, else returns [next] itself. */
    private fun queueAfterPending(next: AnimatorSet): AnimatorSet =
        runningUpgradeAnimatorSet?.takeIf { !it.isStarted }
            ?.let { pending -> AnimatorSet().apply { playSequentially(pending, next) } } ?: next

    /**
     * Only a started set is paused, so a set that has not started yet stays unstarted until
     * animationStart.
     */
    private fun animationStop() {
        runningUpgradeAnimatorSet?.let {
            if (it.isStarted) {
                it.pause()
            }
        }
    }

    /**
     * Returns the raw amount to add before rounding; the PiggyTask parameter is named config and
     * its config field is named finishedCount here, as the code has them.
     */
    private fun calculateAutoAddMoney(config: PiggyTask): Float {
        val finishedCount = config.config ?: return 0f
        var retAdd = 0f
        val currentRed = getCurrentRedPacket()

        when (config.type) {
            1 -> {
                // The reward base never goes below 200, e.g. a minReward of 150 becomes 200.
                val d = if (finishedCount.minReward >= 200) {
                    finishedCount.minReward
                } else {
                    200
                }.toFloat()
                val totalLevels = finishedCount.totalLevels - config.startIndex
                val taskLevels = (config.endIndex - config.startIndex) + 1
                // Share of the reward for this task's levels, e.g. base 200 with totalLevels 10
                // and startIndex 0 gives 20 per level, so endIndex 1 locks 2 × 20 = 40.
                val lockedRed = taskLevels * (d / totalLevels)
                // Once the stored amount has reached the locked share, nothing more is added.
                if (currentRed >= lockedRed) {
                    return retAdd
                }
                val ratio = currentRed / lockedRed
                if (ratio in 0f..<0.3f) {
                    // ratio / 20 is below 0.015 here, so the randomising branch below always runs.
                    retAdd = 1 * ratio / 20f
                    if (retAdd < 1) {
                        val temMin = retAdd - 1
                        val temMax = retAdd + 1
                        // Draws uniformly from [retAdd - 1, retAdd + 2): for ratio 0.25, retAdd
                        // 0.0125 becomes a value in about [-0.99, 2.01), and anything under 1 is
                        // raised to 1.
                        retAdd = (temMin + ((temMax - temMin + 1) * Math.random())).toFloat()
                    }
                    // 至少增加 1
                    if (retAdd < 1) {
                        retAdd = 1f
                    }
                } else if (ratio in 0.3f..<0.7f) {
                    retAdd = 1 * ratio / 20f
                    if (retAdd < 1) {
                        val temMin = retAdd - 1
                        val temMax = retAdd + 1
                        retAdd = (temMin + ((temMax - temMin + 1) * Math.random())).toFloat()
                    }
                    if (retAdd < 1) {
                        retAdd = 1f
                    }
                } else if (ratio >= 0.7f) {
                    retAdd = 1f
                }
            }

            2 -> {
                val d = if (finishedCount.minReward >= 200) {
                    finishedCount.minReward
                } else {
                    200
                }.toFloat()
                // Type 2 locks the whole base, e.g. a stored 50 against 200 gives ratio 0.25 and
                // uses the same random rule as type 1.
                val lockedRed = 1 * d
                if (currentRed >= lockedRed) {
                    return retAdd
                }
                val ratio = currentRed / lockedRed
                if (ratio in 0f..<0.3f) {
                    retAdd = 1 * ratio / 20f
                    if (retAdd < 1) {
                        val temMin = retAdd - 1
                        val temMax = retAdd + 1
                        retAdd = (temMin + ((temMax - temMin + 1) * Math.random())).toFloat()
                    }
                    if (retAdd < 1) {
                        retAdd = 1f
                    }
                } else if (ratio in 0.3f..<0.7f) {
                    retAdd = 1 * ratio / 20f
                    if (retAdd < 1) {
                        val temMin = retAdd - 1
                        val temMax = retAdd + 1
                        retAdd = (temMin + ((temMax - temMin + 1) * Math.random())).toFloat()
                    }
                    if (retAdd < 1) {
                        retAdd = 1f
                    }
                } else if (ratio >= 0.7f) {
                    retAdd = 1f
                }
            }

            else -> {
                retAdd = 0f
            }
        }
        return retAdd
    }

    /**
     * 自动增加金额
     */
    fun autoAddMoney(config: PiggyTask, onFinish: () -> Unit) {
        // Zero (nothing to add or an unknown type) skips storage and animation but still calls
        // onFinish.
        val retAdd = calculateAutoAddMoney(config)
        if (retAdd <= 0f) {
            onFinish.invoke()
            return
        }
        // Rounding up keeps the added amount a whole number, e.g. a draw of 1.4 adds 2 and shows
        // "+2元".
        val retAddCeil = ceil(retAdd.toDouble()).toFloat()
        // Storage is updated before any animation plays, so the stored total is correct even if
        // the animation is held back or paused.
        setCurrentRedPacket(getCurrentRedPacket() + retAddCeil)
        val flyAnimatorSet = createRedPacketFlyAnim(autoAddMoneyPlaySound)
        val createAutoAddMoneyTextAnimSet = createAutoAddMoneyTextAnim(retAddCeil.toInt())

        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                // Clearing the reference on end lets queueAfterPending treat the next call as
                // having nothing pending.
                runningUpgradeAnimatorSet = null
                onFinish.invoke()
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animatorSet.playSequentially(
            flyAnimatorSet,
            createAutoAddMoneyTextAnimSet
        )

        // While the flag is set, the set stays unstarted and is only kept in
        // runningUpgradeAnimatorSet for a later animationStart.
        if (!isGameLifecycleAndAdShowShowing) {
            animatorSet.start()
        }
        // A set still waiting behind the flag plays first, so its onFinish still runs. The older
        // set's end listener still clears the reference to null.
        runningUpgradeAnimatorSet = queueAfterPending(animatorSet)
    }

    /**
     * 碎金蛋
     */
    private fun breakPiggy(piggyTask: PiggyTask, onFinish: () -> Unit) {
        // Uses the default playSound of true, so the ball sound plays here regardless of
        // autoAddMoneyPlaySound.
        val flyAnimatorSet = createRedPacketFlyAnim()
        val breakPiggyAnimatorSet = createBreakPiggyAnim()
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                runningUpgradeAnimatorSet = null
                onFinish.invoke()
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animatorSet.playSequentially(
            flyAnimatorSet,
            breakPiggyAnimatorSet
        )
        if (!isGameLifecycleAndAdShowShowing) {
            animatorSet.start()
        }
        // Chains behind any unstarted set in the same way as autoAddMoney, so finish callbacks run
        // in call order.
        runningUpgradeAnimatorSet = queueAfterPending(animatorSet)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // After every layout, the helper's bounds are set to laPiggy's rectangle in this view's
        // coordinates.
        dragViewHelper.bounds
            .set(binding.laPiggy.left, binding.laPiggy.top, binding.laPiggy.right, binding.laPiggy.bottom)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        // Non-null events are never passed to super, so child views get no touches and the
        // helper's result alone decides whether the event is consumed.
        val handleTouch = dragViewHelper.handleTouchEvent(ev)
        return handleTouch
    }

    fun show() {
        // The check lets show be called repeatedly while registering this view only once.
        if (!EventBusHelper.getEventBus().isRegistered(this)) {
            EventBusHelper.getEventBus().register(this)
        }
    }

    fun hide() {
        // Between show and hide, onMessageEvent receives AdShowEvent on the main thread.
        EventBusHelper.getEventBus().unregister(this)
    }

    /**
     * 初始默认的位置
     */
    fun locate() {
        // Posting defers the placement to the message queue, so the margins are computed after the
        // current layout pass, using the helper's container size.
        post {
            val params = this.layoutParams
            if (params is FrameLayout.LayoutParams) {
                val width = context.resources.getDimensionPixelSize(R.dimen.wan_dp_91)
                // The top margin is a fixed fraction of the container height.
                val iVal = (dragViewHelper.containerHeight * 0.45897436f).toInt()
                params.topMargin = iVal
                // With the view's width taken from the wan_dp_91 dimension, this left margin lines
                // its right edge up with the container's right edge.
                params.leftMargin = dragViewHelper.containerWidth - width
                this.layoutParams = params
            }
        }
    }

    /**
     * The flag is set to the opposite of isShowing; a true event starts or resumes the held set,
     * and a false event pauses a started one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: AdShowEvent) {
        isGameLifecycleAndAdShowShowing = !message.isShowing
        if (message.isShowing) {
            animationStart()
        } else {
            animationStop()
        }
    }
}
