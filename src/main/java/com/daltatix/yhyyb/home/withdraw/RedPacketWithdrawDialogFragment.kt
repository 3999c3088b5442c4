package com.daltatix.yhyyb.home.withdraw

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.daltatix.yhyyb.utils.WanUtil
import com.daltatix.yhyyb.web.WzWebDialogFragment
import com.talratra.guang.adsource.mediatomsource.AdConstants
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.StringHelper

class RedPacketWithdrawDialogFragment : WzWebDialogFragment() {
    companion object {
        fun show(
            context: Context,
            sourceKey: String,
            boxId: String,
            loginFlag: Boolean,
            amount: Double,
            priceKey: String,
            tcFlag: String,
            priceVal: String,
            dismissListener: DialogInterface.OnDismissListener? = null
        ) {
            if (context is FragmentActivity) {
                val dialog = RedPacketWithdrawDialogFragment()
                var url = WanUtil.formatUrl(
                    AdConstants.BASE_URL_ELEVEN,
                    WanUtil.buildEncodedInfo(context),
                    boxId,
                    sourceKey
                )
                if (loginFlag) {
                    url += (StringHelper.decode("")) + amount
                }
                if (priceKey.isNotEmpty()) {
                    url += (StringHelper.decode("")) + priceKey
                }
                if (tcFlag.isNotEmpty()) {
                    url += (StringHelper.decode("")) + tcFlag
                }
                val bundle = Bundle()
                bundle.putString(StringHelper.decode(""), url)
                bundle.putBoolean(StringHelper.decode(""), true)
                bundle.putString(StringHelper.decode(""), sourceKey)
                bundle.putString(StringHelper.decode(""), boxId)
                bundle.putBoolean(StringHelper.decode(""), loginFlag)
                bundle.putString(StringHelper.decode(""), priceVal)
                dialog.arguments = bundle
                dialog.dismissListener = dismissListener
                dialog.show(context.supportFragmentManager, RedPacketWithdrawDialogFragment::class.java.simpleName)
            }
        }
    }

    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val arguments = arguments ?: return
        val loginFlag = arguments.getBoolean(StringHelper.decode(""), false)
        val extInfo = arguments.getString(StringHelper.decode(""), "")
        AppWidgetUpdater.getInstance().onWithdrawDismiss(loginFlag, extInfo)
        dismissListener?.onDismiss(dialog)
    }

    override fun updateRedPacketAmount(amount: Double) {
        val arguments = arguments ?: return
        AppWidgetUpdater.getInstance().updateRedPacketAmount(amount, arguments.getString(StringHelper.decode(""), ""))
    }
}
