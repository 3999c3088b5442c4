/*
 * Shows a centered popup for step five of a red packet claim: it fills up to two reward slots from
 * a list of RewardType values, then closes itself after 1.5 seconds. showDialog builds the popup
 * through PopupFactory with back-press and outside-touch dismissal turned off. onCreate binds the
 * layout and fills each slot through setItem. On dismissal, the custom ScaleAnimator shrinks and
 * fades the content toward the centre of the rectangle given by DialogTranslateData, and after
 * that the caller's onDismissWindow callback runs.
 */
package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketProcess5Binding
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.EnhancedRedPacketRewardItem2
import com.talratra.guang.adsource.mediatomsource.DialogTranslateData
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.ScaleAlphaAnimator

/**
 * 领取红包第5步，显示奖励物品
 */
@SuppressLint("ViewConstructor")
class GameEnhancedRedPacketProcess5Dialog(
    context: Context,
    private val itemTypes: List<RewardType>,
    private val dialogTranslateData: DialogTranslateData,
    private val onDismissWindow: () -> Unit
) : CenterPopupView(context) {

    /**
     * Set in onCreate when the content view is bound; null before then.
     */
    private var binding: WanGameBusinessDialogEnhancedRedpacketProcess5Binding? = null

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // Runs after super finishes the dismissal, so the caller is notified only once the popup
        // is gone.
        onDismissWindow()
    }

    override fun doAfterShow() {
        super.doAfterShow()
    }

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_enhanced_redpacket_process_5

    override fun onCreate() {
        super.onCreate()

        val binding = WanGameBusinessDialogEnhancedRedpacketProcess5Binding.bind(contentView).also {
            this.binding = it
        }

        // Two passes, one per slot: index 0 feeds receiveItem1 and index 1 feeds receiveItem2. A
        // missing entry hides its slot, and entries past the second are ignored. For example, a
        // list holding one IntReward shows slot one and hides slot two.
        var i = 0
        while (i < 2) {
            if (i == 0) {
                val itemType = itemTypes.getOrNull(i)
                if (itemType != null) {
                    val receiveItem1 = binding.receiveItem1
                    setItem(receiveItem1, itemType)
                } else {
                    binding.receiveItem1.visibility = View.GONE
                }
            } else {
                val itemType = itemTypes.getOrNull(i)
                if (itemType != null) {
                    val receiveItem2 = binding.receiveItem2
                    setItem(receiveItem2, itemType)
                } else {
                    binding.receiveItem2.visibility = View.GONE
                }
            }
            i++
        }

        // 1.5 秒后自动关闭
        ThreadUtils.runOnUiThreadDelayed({
            // This timed call is the only way this popup closes, because showDialog disables
            // back-press and outside-touch dismissal.
            dismiss()
        }, 1500L)
    }

    /**
     * Fills one slot by reward subtype. Each branch sets a fixed picture and subtitle read through
     * StringHelper.fetchValue, and a title of the amount followed by 元; for example,
     * DecimalReward(0.5) gives "0.5元".
     */
    private fun setItem(item: EnhancedRedPacketRewardItem2, itemType: RewardType) {
        when (itemType) {
            is RewardType.IntReward -> {
                item.setPicture(StringHelper.fetchValue("XkNCR0sDHRpPTFRSWRZDWkBXW15aUksXUVpVGUdEWFwWQVZdWFIZEn0MF3d9E3ZzEn0NF3d+E3YHEn0OF3d5E3YEEn0MFw17Ew8DEgwJAU0WRllR"))
                item.setSubTitle(StringHelper.fetchValue("0Y2U0rS8"))
                item.setTitle("${itemType.amount}元")
            }
            is RewardType.DecimalReward -> {
                item.setPicture(StringHelper.fetchValue("XkNCR0sDHRpPTFRSWRZDWkBXW15aUksXUVpVGUdEWFwWQVZdWFIZEn0OFw19E3UGEn0AFw0PEw4HEgwJAU0dBAcYR1Ze"))
                item.setSubTitle(StringHelper.fetchValue("0bmG3r+o"))
                item.setTitle("${itemType.amount}元")
            }
            else -> {
                item.visibility = View.GONE
            }
        }
    }

    override fun getPopupAnimator(): ScaleAnimator {
        // Passes the translate data on so the dismiss animation can aim at its rectangle.
        return ScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScaleAlphaFromCenter, dialogTranslateData)
    }

    class ScaleAnimator(
        view: View,
        animationDuration: Int,
        animation: PopupAnimation,
        private val translateData: DialogTranslateData
    ) : ScaleAlphaAnimator(view, animationDuration, animation) {

        override fun animateDismiss() {
            // Ignores a dismiss request while an animation is already running.
            if (animating) return
            // The target point is the centre of the translate rectangle. For example, x() of 100
            // and width() of 40 give 120, and a view at x 300 with width 200 then moves by 120 -
            // 400 = -280.
            val x = translateData.x() + translateData.width() / 2
            val y = translateData.y() + translateData.height() / 2
            // The dismiss animation lasts a fixed 1000 ms, scaling to zero and fading out while it
            // moves.
            attachViewListener(
                target.animate().scaleX(0f).scaleY(0f).translationX(x - (target.x + target.width / 2)).translationY(y - (target.y + target.height / 2)).alpha(0f).setDuration(1000)
            ).start()
        }

    }

    /**
     * Both subtypes show an amount with 元 in setItem; they differ in amount type, picture and
     * subtitle.
     */
    sealed class RewardType {

        data class IntReward(
            val amount: Int
        ): RewardType()

        data class DecimalReward(
            val amount: Double
        ): RewardType()
    }

    companion object DialogLauncher {
        /**
         * 显示对话框
         *
         * @param context 上下文环境
         * @param itemTypes 要显示的奖励
         * @param dialogTranslateData 对话框动画转场转换数据
         * @param onDismissWindow 窗口关闭时的回调函数
         */
        fun showDialog(
            context: Context,
            itemTypes: List<RewardType>,
            dialogTranslateData: DialogTranslateData,
            onDismissWindow: () -> Unit
        ) {
            // 创建对话框实例
            val dialog: GameEnhancedRedPacketProcess5Dialog = GameEnhancedRedPacketProcess5Dialog(context, itemTypes, dialogTranslateData, onDismissWindow)
            // shadowBgColor(0) leaves the background undimmed, and isDestroyOnDismiss(true)
            // releases the popup after it closes.
            context.run {
                // 构建并显示弹窗
                PopupFactory.PopupBuilder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .shadowBgColor(0)
                    // 指定弹窗内容视图
                    .asCustom(dialog)
                    // 显示弹出窗口
                    .show()
            }
        }
    }
}
