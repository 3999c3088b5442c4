package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.content.Context
import com.daltatix.yhyyb.game.bussiness.container.props.GameAdCardPropsUseDialog
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.MoneyFormatter
import com.talratra.guang.adsource.mediatomsource.PropsItem
import com.talratra.guang.adsource.mediatomsource.QuotaItem
import com.talratra.guang.adsource.mediatomsource.RedeemPrizeInfo
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.json.JSONObject

class AdapterActionListener(
    private val context: Context,
    private val sidebar: GameEnhancedRedPacketSidebar
) : GameEnhancedRedPacketSidebarAdapter.RedPacketSidebarCallback {

    override fun onSignInClick() {
        sidebar.callback.onTaskClick()
        sidebar.dismiss()
    }

    override fun onDailyCashClick() {
        sidebar.callback.onRuleClick()
        sidebar.dismiss()
    }

    override fun onWithdrawClick() {
        sidebar.callback.onRecordClick()
        sidebar.dismiss()
    }

    override fun onDailyCashItemClick() {
        sidebar.callback.onHelpClick()
        sidebar.dismiss()
    }

    override fun onEventClick() {
    }

    override fun onGameClick(redeemPrize: RedeemPrizeInfo) {
        sidebar.callback.onRedeemPrize(redeemPrize)
        sidebar.dismiss()

        val obj = JSONObject()
        obj.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        obj.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        obj.put(StringHelper.fetchValue(""), redeemPrize.prdId)
        obj.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        obj.put(StringHelper.fetchValue(""), sidebar.gameAppId)
        obj.put(StringHelper.fetchValue(""), sidebar.gameAppName)
        EventReporter.send(StringHelper.fetchValue(""), obj)
    }

    override fun onExchangeClick() {
        val allProductList = sidebar.adapter.data
        val quotaItem = allProductList.firstOrNull { it is QuotaItem } as? QuotaItem ?: return
        MediaSourceApi.fetchPairIntBool(ConvertCheckCallback(quotaItem, context, sidebar))

        val realCoins = quotaItem.coins - quotaItem.coins % 100
        val obj = JSONObject()
        obj.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        obj.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        obj.put(StringHelper.fetchValue(""), MoneyFormatter.format(realCoins / 10000F))
        obj.put(StringHelper.fetchValue(""), realCoins)
        obj.put(StringHelper.fetchValue(""), sidebar.gameAppId)
        obj.put(StringHelper.fetchValue(""), sidebar.gameAppName)
        EventReporter.send(StringHelper.fetchValue(""), obj)
    }

    override fun onRedeemClick() {
        GameEnhancedRedPacketRedeemCodeDialog.show(
            context,
            sidebar.redeemQqDeeplink,
            RedeemSuccessListener(sidebar)
        )
    }

    override fun onPropsClick(propsInfo: PropsItem) {
        if (propsInfo.isUsable) {
            GameAdCardPropsUseDialog.show(
                context,
                sidebar.gameAppId,
                sidebar.gameAppName,
                propsInfo,
                PropsUseListener(sidebar)
            )
        }
    }
}
