package com.daltatix.yhyyb.home.withdraw

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.daltatix.yhyyb.utils.WanUtil
import com.daltatix.yhyyb.web.WzWebDialogFragment
import com.talratra.guang.adsource.mediatomsource.AdConstants
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.ConfigSwitch
import com.talratra.guang.adsource.mediatomsource.StringHelper

import java.net.URLEncoder

class EnhancedRedPacketWithdrawDialogFragment : WzWebDialogFragment() {
    companion object {
        fun show(
            context: Context,
            sourceKey: String,
            boxId: String,
            loginFlag: Boolean,
            priceKey: String,
            tcFlag: String,
            priceVal: String,
            dismissListener: DialogInterface.OnDismissListener? = null
        ) {
            if (context is FragmentActivity) {
                val dialog = EnhancedRedPacketWithdrawDialogFragment()

                var url = WanUtil.formatUrl(
                    AdConstants.BASE_URL_ELEVEN,
                    WanUtil.buildEncodedInfo(context),
                    boxId,
                    sourceKey
                )
                val urlSb = StringBuilder(url)
                var priceVal2 = priceVal
                try {
                    priceVal2 = URLEncoder.encode(priceVal, StringHelper.decode(""))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                urlSb.append(StringHelper.decode(""))
                    .append(priceVal2)
                if (priceKey.isNotEmpty()) {
                    urlSb.append(StringHelper.decode(""))
                        .append(priceKey)
                }
                if (tcFlag.isNotEmpty()) {
                    urlSb.append(StringHelper.decode(""))
                        .append(tcFlag)
                }
                if (ConfigSwitch.isEnabled(StringHelper.decode(""), StringHelper.decode("")) && loginFlag) {
                    urlSb.append(StringHelper.decode(""))
                }
                url = urlSb.toString()
                val bundle = Bundle()
                bundle.putString(StringHelper.decode(""), url)
                bundle.putBoolean(StringHelper.decode(""), true)
                bundle.putString(StringHelper.decode(""), sourceKey)
                bundle.putString(StringHelper.decode(""), boxId)
                bundle.putBoolean(StringHelper.decode(""), loginFlag)
                bundle.putString(StringHelper.decode(""), priceVal)
                dialog.arguments = bundle
                dialog.dismissListener = dismissListener
                dialog.show(context.supportFragmentManager, EnhancedRedPacketWithdrawDialogFragment::class.java.simpleName)
            }
        }
    }

    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val arguments = arguments ?: return
        val sourceKey = arguments.getBoolean(StringHelper.decode(""), false)
        val extInfo = arguments.getString(StringHelper.decode(""), "")
        AppWidgetUpdater.getInstance().onEnhancedWithdrawDismiss(sourceKey, extInfo)
        val dismissListener = dismissListener ?: return
        dismissListener.onDismiss(dialog)
    }
}
