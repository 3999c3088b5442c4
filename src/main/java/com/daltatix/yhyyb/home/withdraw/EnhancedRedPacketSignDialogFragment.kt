package com.daltatix.yhyyb.home.withdraw

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.daltatix.yhyyb.utils.WanUtil
import com.daltatix.yhyyb.web.WzWebDialogFragment
import com.talratra.guang.adsource.mediatomsource.AdConstants
import com.talratra.guang.adsource.mediatomsource.StringHelper

import java.net.URLEncoder

class EnhancedRedPacketSignDialogFragment : WzWebDialogFragment() {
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
                val dialog = EnhancedRedPacketSignDialogFragment()

                var url = WanUtil.formatUrl(
                    AdConstants.ALT_URL_TWO,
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
        this.dismissListener?.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
