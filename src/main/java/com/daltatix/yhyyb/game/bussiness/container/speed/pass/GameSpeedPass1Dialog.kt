/*
 * Shows the full-screen speed pass popup filled from an AdStrategyConfig task and its rank.
 * onCreate binds the layout, formats the target value and the time limit with mixed font sizes,
 * shows the best time and rank or a fallback text, and wires the buttons. Continue calls
 * callback.onCancel and closes. Reset swaps the reset panel for a confirm panel. Confirm calls
 * MediaSourceApi.submitTimeFlag, then on success calls callback.onConfirm and closes. The
 * companion object keeps a weak reference so only one popup stays recorded at a time.
 */
package com.daltatix.yhyyb.game.bussiness.container.speed.pass

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogSpeedPass1Binding
import com.talratra.guang.adsource.mediatomsource.AdHelper
import com.talratra.guang.adsource.mediatomsource.AdStrategyConfig
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.SpeedPassCallback
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

/**
 * 闯关
 */
@SuppressLint("ViewConstructor")
class GameSpeedPass1Dialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val speedPassInfo: AdStrategyConfig,
    private val callback: SpeedPassCallback
) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_dialog_speed_pass_1
    }

    override fun onCreate() {
        super.onCreate()

        // Binds to the view already inflated from getImplLayoutId instead of inflating a new one.
        val binding = WanGameBusinessDialogSpeedPass1Binding.bind(contentView)

        // A large bold value followed by a smaller bold suffix; when the task is missing, only the
        // suffix appears.
        SpanUtils.with(binding.tvLevel)
            .append(speedPassInfo.task?.taskValue ?: "").setFontSize(32, true).setBold()
            .append(StringHelper.fetchValue("07KF")).setFontSize(14, true)
            .setBold()
            .create()

        SpanUtils.with(binding.tvLevel)
            .append(speedPassInfo.task?.taskValue ?: "").setFontSize(32, true).setBold()
            .append(StringHelper.fetchValue("07KF")).setFontSize(14, true)
            .setBold()
            .create()

        // The same task time is formatted with two patterns, and each result gets its own small
        // unit label; when the task is missing, 0 ms is formatted.
        SpanUtils.with(binding.tvTime)
            .append(
                TimeUtils.millis2String(
                    speedPassInfo.task?.time ?: 0L,
                    StringHelper.fetchValue("W1o=")
                )
            )
            .setFontSize(32, true).setBold()
            .append(StringHelper.fetchValue("07+w")).setFontSize(14, true)
            .setBold()
            .append(
                TimeUtils.millis2String(
                    speedPassInfo.task?.time ?: 0L,
                    StringHelper.fetchValue("RUQ=")
                )
            )
            .setFontSize(32, true).setBold()
            .append(StringHelper.fetchValue("0ZCk")).setFontSize(14, true)
            .setBold()
            .create()

        // With a rank record, shows the best time and either the rank or a fallback when the rank
        // is null; without a record, shows a placeholder and empties the rank line.
        speedPassInfo.rank?.let {
            binding.tvBest.text = StringHelper.fetchValue("0Ku20p2E1L2o0Yyf2ISj") +
                    TimeUtils.millis2String(it.time, StringHelper.fetchValue("W1rTv75KQdKfpA=="))
            binding.tvRank.text = it.rank?.let { rank ->
                StringHelper.fetchValue("0Lmk0qi03Ymi") + rank
            }
                    ?: StringHelper.fetchValue("0Kuc04Cz1JOk")
        } ?: run {
            binding.tvBest.text = StringHelper.fetchValue("0K200a+Z1Km40oqF0bCp1Y6R")
            binding.tvRank.text = ""
        }

        // Debounced so rapid taps fire once; onCancel runs before the popup closes.
        ClickUtils.applySingleDebouncing(binding.tvContinue) {
            callback.onCancel()
            dismissDialog()
        }
        // Reset only swaps panels; nothing is sent until the confirm button is pressed.
        ClickUtils.applySingleDebouncing(binding.tvReset) {
            binding.clReset.visibility = View.GONE
            binding.clConfirm.visibility = View.VISIBLE
        }
        // A plain listener without debouncing; it only reverses the panel swap made by reset.
        binding.tvConfirmCancel.setOnClickListener {
            binding.clConfirm.visibility = View.GONE
            binding.clReset.visibility = View.VISIBLE
        }
        ClickUtils.applySingleDebouncing(binding.tvConfirmConfirm) {
            restartSpeedPass()
        }
    }

    /**
     * Blocks a second submit while a request is pending; the callback clears it whether or not the
     * request succeeds.
     */
    private var isReseting = false

    /**
     * 重新开始冲刺
     */
    private fun restartSpeedPass() {
        if (isReseting) return
        AdHelper.showLoading()
        isReseting = true
        // A missing task sends -1 as the id. The flag and the loading indicator are released
        // before the result is checked, so after a failure the popup stays open and confirm can be
        // pressed again.
        MediaSourceApi.submitTimeFlag(speedPassInfo.task?.id ?: -1L) { isSuccess, _, errorMsg, errorCode ->
            isReseting = false
            AdHelper.hideLoading()
            if (isSuccess) {
                ToastUtils.showShort(StringHelper.fetchValue("37C70IWX1L2o072p"))
                callback.onConfirm()
                dismissDialog()
            } else {
                ToastUtils.showShort(StringHelper.fetchValue("37C70IWX15GJ3oOT2IS12pqP0Z+70qi327K13pij"))
            }
        }
    }

    companion object {
        /**
         * Shared by all instances; the last show overwrites it.
         */
        private var weakDialog: WeakReference<BasePopupView>? = null

        /**
         * 销毁dialog
         */
        fun dismissDialog() {
            if (weakDialog == null) {
                return
            }
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

        /**
         * 显示弹窗
         */
        fun show(
            context: Context,
            gameRequest: MediaAdSource,
            speedPassInfo: AdStrategyConfig,
            callback: SpeedPassCallback
        ) {
            // Closes any earlier popup so at most one stays recorded.
            if (weakDialog != null) {
                dismissDialog()
            }
            val dialog = GameSpeedPass1Dialog(
                context, gameRequest, speedPassInfo, callback
            )
            // Back key and outside taps are disabled, so apart from outside calls to
            // dismissDialog, only continue or a successful reset closes it.
            PopupFactory.PopupBuilder(context).maskColor(Color.parseColor(StringHelper.fetchValue("FXUFBwgJAgUI")))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false).customView(dialog).show()
            weakDialog = WeakReference(dialog)
        }
    }
}
