package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

class RedeemSuccessListener(private val sidebar: GameEnhancedRedPacketSidebar) :
    GameEnhancedRedPacketRedeemCodeDialog.Listener {

    override fun onRedeemSuccess() {
        sidebar.refreshOnRedeemSuccess()
    }
}
