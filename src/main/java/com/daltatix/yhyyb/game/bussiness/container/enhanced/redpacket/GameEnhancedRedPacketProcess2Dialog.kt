package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketProcess2Binding
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.findComponent
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameTaskReward
import com.talratra.guang.adsource.mediatomsource.ConfirmDialogListener
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class GameEnhancedRedPacketProcess2Dialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val curGameTaskReward: GameTaskReward,
    private val preGameTaskReward: GameTaskReward,
    private val curTaskValue: String,
    private val callback: ConfirmDialogListener
) : FullScreenPopupView(context) {

    companion object {

        fun show(
            context: Context, request: MediaAdSource, curGameTaskReward: GameTaskReward,
            preGameTaskReward: GameTaskReward, curTaskValue: String, callback: ConfirmDialogListener
        ) {
            val dialog = GameEnhancedRedPacketProcess2Dialog(
                context, request, curGameTaskReward, preGameTaskReward, curTaskValue, callback
            )
            val popup = PopupFactory.PopupBuilder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .shadowBgColor(Color.parseColor(StringHelper.fetchValue("")))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(dialog)
            popup.show()
        }
    }

    private var binding: WanGameBusinessDialogEnhancedRedpacketProcess2Binding? = null

    private var breatheAnim: ValueAnimator? = null

    override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_dialog_enhanced_redpacket_process_2
    }

    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        binding = WanGameBusinessDialogEnhancedRedpacketProcess2Binding.bind(contentView)
        binding?.run {
            val redPacketAmount = curGameTaskReward.getRewardInfo()?.getRedBagAmount() ?: 0
            if (redPacketAmount == 0) {
                redBagReceiveItem.visibility = View.GONE
            } else {
                redBagReceiveItem.visibility = View.VISIBLE
                redBagReceiveItem.setPicture(StringHelper.fetchValue(""))
                redBagReceiveItem.setTitle("+${redPacketAmount}元")
                redBagReceiveItem.setSubTitle(StringHelper.fetchValue(""))
            }
            val cashAmount = curGameTaskReward.getRewardInfo()?.getCashAmount() ?: 0.00
            if (cashAmount == 0.00) {
                cashReceiveItem.visibility = View.GONE
            } else {
                cashReceiveItem.visibility = View.VISIBLE
                cashReceiveItem.setPicture(StringHelper.fetchValue(""))
                cashReceiveItem.setTitle("+${cashAmount}元")
                cashReceiveItem.setSubTitle(StringHelper.fetchValue(""))
            }
            ClickUtils.applySingleDebouncing(flRequestBtn) {
                callback.onConfirm()
                dismiss()
                // 上报。
                val json = JSONObject()
                json.put(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                json.put(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                json.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                json.put(StringHelper.fetchValue(""), curGameTaskReward.getRewardInfo()?.getRedBagAmount() ?: 0)
                json.put(StringHelper.fetchValue(""), curGameTaskReward.getRewardInfo()?.getCashAmount() ?: 0.00)
                json.put(StringHelper.fetchValue(""), curGameTaskReward.getReportValue())
                json.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
                json.put(StringHelper.fetchValue(""), gameRequest.sourceType)
                EventReporter.send(StringHelper.fetchValue(""), json)
            }

            val flag = GameBusinessSdk.currentAdBridge()
                ?.checkPermission(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            if (flag == true) {
                flRequestBtn.visibility = View.INVISIBLE
                ivRequestTips.visibility = View.INVISIBLE
                laAnimationView.addAnimatorListener(RequestAnimationListener(
                    binding!!, this@GameEnhancedRedPacketProcess2Dialog
                ))
                laAnimationView.playAnimation()
            } else {
                laAnimationView.visibility = View.GONE
                ivRequestTips.visibility = View.GONE
            }
        }
    }

    // 开始动画呼吸
    fun showRequestBtnBreathe() {
        val valueAnim = ValueAnimator.ofFloat(1f, 1.08f)
        breatheAnim?.cancel()
        breatheAnim = valueAnim
        valueAnim.repeatMode = ValueAnimator.REVERSE
        valueAnim.repeatCount = ValueAnimator.INFINITE
        valueAnim.duration = 500
        valueAnim.addUpdateListener {
            val value = it.animatedValue as? Float ?: 1f
            binding?.run {
                flRequestBtn.scaleX = value
                flRequestBtn.scaleY = value
            }
        }
        valueAnim.start()
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        breatheAnim?.cancel()
        breatheAnim = null
        callback.onDismiss()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        findComponent(context.toString())?.playReceiptSound()
        // 上报。
        val json = JSONObject()
        json.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        json.put(
            StringHelper.fetchValue(""),
            StringHelper.fetchValue("")
        )
        json.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        json.put(StringHelper.fetchValue(""), curGameTaskReward.getRewardInfo()?.getRedBagAmount() ?: 0)
        json.put(StringHelper.fetchValue(""), curGameTaskReward.getRewardInfo()?.getCashAmount() ?: 0.00)
        json.put(StringHelper.fetchValue(""), curGameTaskReward.getReportValue())
        json.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
        json.put(StringHelper.fetchValue(""), gameRequest.sourceType)
        EventReporter.send(StringHelper.fetchValue(""), json)
    }

}
