package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import com.daltatix.yhyyb.game.bussiness.container.props.GameAdCardPropsUseDialog

class PropsUseListener(private val sidebar: GameEnhancedRedPacketSidebar) : GameAdCardPropsUseDialog.Listener {

    override fun onPropsUsed(coins: Long) {
        sidebar.callback.onPropsUsed(coins)
        sidebar.dismiss()
    }

    override fun onConfirm() {
    }

    override fun onDismiss() {
    }
}
