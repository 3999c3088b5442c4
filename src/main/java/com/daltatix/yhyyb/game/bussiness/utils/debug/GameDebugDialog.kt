/*
 * Shows a centered debug popup whose buttons are wired only in debug mode, to throw a test
 * exception or open other pages. The companion show builds the popup with a custom shadow color
 * through PopupFactory. onCreate then binds the inflated layout and sets each listener. The stored
 * process tag is forwarded in the broadcast.
 */
package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.lxj.xpopup.core.CenterPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.activity.GameWebActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogGameDebugBinding
import com.talratra.guang.adsource.mediatomsource.GameBroadcastSender
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper

@SuppressLint("ViewConstructor")
class GameDebugDialog(context: Context, private val gameProcessTag: String) :
    CenterPopupView(context) {
    companion object {
        /**
         * Each call creates a new dialog instance, and nothing here stops several being shown at
         * once.
         */
        fun show(context: Context, gameProcessTag: String) {
            val content = GameDebugDialog(context, gameProcessTag)
            PopupFactory.PopupBuilder(context)
                .shadowBgColor(Color.parseColor(StringHelper.decode("FXUFBwgJAgUI")))
                .content(content)
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogGameDebugBinding.bind(contentView)
        // When debug mode is off, the layout still shows but none of its buttons has a listener.
        if (GameBusinessSdk.isDebugMode()) {
            binding.tvMPCrash.setOnClickListener {
                val e = IllegalStateException(StringHelper.decode("cVZbUnxcUEBfFtK+gdG5ktGAttGaltyBid2HrdCevN2Nm9OCtQ=="))
                // Thrown from the click handler, so it escapes this process's main-thread event
                // loop.
                throw e
            }
            binding.tvMPCrashWithNewPage.setOnClickListener {
                val intent = Intent(context, GameCrashTestAct::class.java)
                context.startActivity(intent)
            }
            binding.tvGPCrash.setOnClickListener {
                // Sends an event keyed by the tag passed to show, then closes the dialog.
                GameBroadcastSender.sendStartEvent(gameProcessTag)
                dismiss()
            }
            binding.tvX5Debug.setOnClickListener {
                val intent = Intent(context, GameWebActivity::class.java)
                // Passes one string extra to GameWebActivity, which is where its key and value are
                // read.
                intent.putExtra(
                    StringHelper.decode("Q0Va"),
                    StringHelper.decode("XkNCRwIWHVFdVEJRTw0XQ0QWVVhb")
                )
                context.startActivity(intent)
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_game_debug
}
