package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketVipRewardBinding
import com.talratra.guang.adsource.mediatomsource.RewardConfig.ExtraInfo
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.findComponent
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameTaskReward
import org.json.JSONObject

@SuppressLint("ViewConstructor")
//可增强小组件 - 游戏领取成功弹框
class GameEnhancedRedPacketVipRewardDialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val curGameTaskReward: GameTaskReward,
    private val vipReward: ExtraInfo,
    private val onDismissWindow: () -> Unit,//关闭了弹窗，回调给上层
) : FullScreenPopupView(context) {

    private var binding: WanGameBusinessDialogEnhancedRedpacketVipRewardBinding? = null

    companion object {
        fun show12(
            context: Context,
            gameRequest: MediaAdSource,
            curGameTaskReward: GameTaskReward,
            vipReward: ExtraInfo,
            onDismissWindow: () -> Unit,
        ) {
            val popupView = GameEnhancedRedPacketVipRewardDialog(
                context, gameRequest, curGameTaskReward, vipReward, onDismissWindow
            )
            PopupFactory.PopupBuilder(context)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .dismissOnTouchOutside(true)
                .statusBarBgColor(Color.parseColor(StringHelper.fetchValue("")))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popupView)
                .show()
        }
    }

    //开始自动消失倒计时
    private fun delayHide() {
        ThreadUtils.runOnUiThreadDelayed({
            dismiss()
        }, 1500)
    }

    class ReceiveHideListener(
        private val binding: WanGameBusinessDialogEnhancedRedpacketVipRewardBinding,
        private val dialog: GameEnhancedRedPacketVipRewardDialog,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.clReceive.visibility = View.GONE
            dialog.playResultShow()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    //播放领取弹框消失动画
    private fun playReceiveHide() {
        val binding = binding ?: return
        //播放动画
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.clReceive, StringHelper.fetchValue(""), 1f, 0f
                ),
                ObjectAnimator.ofFloat(binding.clReceive, StringHelper.fetchValue(""), 1f, 0f)
            )
            duration = 500
            addListener(ReceiveHideListener(binding, this@GameEnhancedRedPacketVipRewardDialog))
        }
        set.start()
    }

    //播放结果弹框出现动画
    fun playResultShow() {
        val binding = binding ?: return
        //播放动画
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.clResult, StringHelper.fetchValue(""), 0f, 1.2f, 1f),
                ObjectAnimator.ofFloat(binding.clResult, StringHelper.fetchValue(""), 0f, 1.2f, 1f)
            )
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    findComponent(context.toString())?.playReceiptSound()
                    binding.clResult.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    delayHide()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        set.start()
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        onDismissWindow.invoke()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        //上报奖励成功弹出
        val extra = JSONObject()
        extra.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        vipReward.amount2?.let {
            extra.put(StringHelper.fetchValue(""), it.amount)
        }
        vipReward.redPacket2?.let {
            extra.put(StringHelper.fetchValue(""), it.amount)
        }
        extra.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
        extra.put(StringHelper.fetchValue(""), gameRequest.sourceType)
        EventReporter.send(StringHelper.fetchValue(""), extra)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_dialog_enhanced_redpacket_vip_reward
    }

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogEnhancedRedpacketVipRewardBinding.bind(contentView)
        this.binding = binding
        //播放旋转动画
        ObjectAnimator.ofFloat(binding.ivBg, StringHelper.fetchValue(""), 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        //播放出现动画
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.clReceive, StringHelper.fetchValue(""), 0f, 1.2f, 1f),
                ObjectAnimator.ofFloat(binding.clReceive, StringHelper.fetchValue(""), 0f, 1.2f, 1f)
            )
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    findComponent(context.toString())?.playReceiptSound()
                    binding.clReceive.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        set.start()
        //结果中的两个奖励项，无奖励时隐藏
        vipReward.redPacket2?.let {
            binding.resultItem1.visibility = View.VISIBLE
            binding.tvResult1.text = "+${it.amount}" + StringHelper.fetchValue("")
        } ?: let {
            binding.resultItem1.visibility = View.GONE
        }
        vipReward.amount2?.let {
            binding.resultItem2.visibility = View.VISIBLE
            binding.tvResult2.text = "+${it.amount}" + StringHelper.fetchValue("")
        } ?: let {
            binding.resultItem2.visibility = View.GONE
        }
        ClickUtils.applySingleDebouncing(binding.clReceive) {
            playReceiveHide()
        }
    }
}
