package com.daltatix.yhyyb.game.bussiness.container.speed.pass

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogSpeedPass2Binding
import com.talratra.guang.adsource.mediatomsource.AdStrategyConfig
import com.talratra.guang.adsource.mediatomsource.ConfirmCallback
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.json.JSONObject
import java.lang.ref.WeakReference

/*** 限时过关-结算结果
 */
@SuppressLint("ViewConstructor")
class GameSpeedPass2Dialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val bestSpeedPass: AdStrategyConfig.RankInfo,
    private val currSpeedPass: AdStrategyConfig.TaskInfo,
    private val callback: ConfirmCallback,
) : FullScreenPopupView(context) {
    override fun doAfterShow() {
        super.doAfterShow()
        JSONObject().apply {
            put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            put(StringHelper.fetchValue(""), gameRequest.sourceKey)
            put(StringHelper.fetchValue(""), gameRequest.sourceType)
        }.let { EventReporter.send(StringHelper.fetchValue(""), it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_dialog_speed_pass_2
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogSpeedPass2Binding.bind(contentView)
        SpanUtils.with(binding.tvTime)
            .append(TimeUtils.millis2String(currSpeedPass.time, StringHelper.fetchValue("")))
            .setFontSize(32, true)
            .setBold()
            .append(StringHelper.fetchValue("")).setFontSize(14, true).setBold()
            .append(TimeUtils.millis2String(currSpeedPass.time, StringHelper.fetchValue(""))).setFontSize(32, true)
            .setBold()
            .append(StringHelper.fetchValue("")).setFontSize(14, true).setBold().create()
        binding.tvBest.text = StringHelper.fetchValue("") + TimeUtils.millis2String(bestSpeedPass.time, StringHelper.fetchValue(""))
        binding.tvRank.text = StringHelper.fetchValue("") + bestSpeedPass.rank

        ClickUtils.applySingleDebouncing(binding.tvExit) {
            callback.onConfirm()
            dismissCurrent()
        }

        ObjectAnimator.ofFloat(binding.ivBg, StringHelper.fetchValue(""), 0f, 360f).apply {
            duration = 3000L
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }

        binding.clResult.scaleX = 0f
        binding.clResult.scaleY = 0f

        binding.tvTitle.scaleX = 0f
        binding.tvTitle.scaleY = 0f

        binding.tvTime.scaleX = 0f
        binding.tvTime.scaleY = 0f

        binding.ll1.scaleX = 0f
        binding.ll1.scaleY = 0f

        binding.tvExit.scaleX = 0f
        binding.tvExit.scaleY = 0f

        ValueAnimator.ofFloat(0f, 1.1f, 1f).apply {
            addUpdateListener {
                val scale = it.animatedValue as? Float ?: 1f
                binding.clResult.scaleX = scale
                binding.clResult.scaleY = scale
            }
            duration = 800L
        }.also { a ->
            ValueAnimator.ofFloat(0f, 1.1f, 1f).apply {
                addUpdateListener {
                    val scale = it.animatedValue as? Float ?: 1f
                    binding.tvTitle.scaleX = scale
                    binding.tvTitle.scaleY = scale
                    binding.tvTime.scaleX = scale
                    binding.tvTime.scaleY = scale
                }
                duration = 800L
            }.also { b ->
                ValueAnimator.ofFloat(0f, 1.1f, 1f).apply {
                    addUpdateListener {
                        val scale = it.animatedValue as? Float ?: 1f
                        binding.ll1.scaleX = scale
                        binding.ll1.scaleY = scale
                    }
                    duration = 800L
                }.also { c ->
                    ValueAnimator.ofFloat(0f, 1.1f, 1f).apply {
                        addUpdateListener {
                            val scale = it.animatedValue as? Float ?: 1f
                            binding.tvExit.scaleX = scale
                            binding.tvExit.scaleY = scale
                        }
                        duration = 800L
                    }.also { d ->
                        binding.lottieAnimView.playAnimation()
                        AnimatorSet().apply {
                            playSequentially(a, b, c, d)
                            start()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private var weakDialog: WeakReference<BasePopupView>? = null

        fun show16(context: Context, gameRequest: MediaAdSource, bestSpeedPass: AdStrategyConfig.RankInfo, currSpeedPass: AdStrategyConfig.TaskInfo, callback: ConfirmCallback) {
            if (weakDialog != null) {
                dismissCurrent()
            }
            GameSpeedPass2Dialog(context = context, gameRequest, bestSpeedPass, currSpeedPass, callback = callback).also { dialog ->
                PopupFactory.PopupBuilder(context)
                    .shadowBgColor(Color.parseColor(StringHelper.fetchValue("")))
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show()
                weakDialog = WeakReference(dialog)
            }
        }

        fun dismissCurrent() {
            if (weakDialog == null) return
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

    }
}
