/*
 * Bottom sheet that shares one feed item through one of four channels. Each channel icon calls
 * getShareUrl with its own share type and closes the sheet. getShareUrl builds a signed payload
 * from the item's game and source type, shows a loading state and asks GameApiClient for the share
 * text. A non-empty answer is copied to the clipboard or handed to ShareReporter, depending on the
 * type. An empty answer shows a toast instead.
 */
package com.daltatix.yhyyb.home.tiktok

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.AdHelper
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.ShareReporter
import com.talratra.guang.adsource.mediatomsource.SignInRequest
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringDecoder

/**
 * The view takes its item in the constructor and is built in code, so lint's ViewConstructor check
 * is suppressed.
 */
@SuppressLint("ViewConstructor")
class TiktokShareDialog(context: Context, private val tiktokItemBean: SignInRequest) :
    BottomPopupView(context) {
    companion object {
        fun showDialog(context: Context, item: SignInRequest) {
            PopupFactory.PopupBuilder(context)
                .asCustom(TiktokShareDialog(context, item))
                .show()
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tiktok_share
    }

    override fun onCreate() {
        super.onCreate()
        // dismiss runs right after the request starts and does not wait for it. The answer arrives
        // after the sheet is closed, and the callback uses only the context and the item.
        findViewById<ImageView>(R.id.ivUrl)?.setOnClickListener {
            getShareUrl(StringDecoder.fetchValue("Y2V6"))
            dismiss()
        }
        findViewById<ImageView>(R.id.ivWx)?.setOnClickListener {
            getShareUrl(StringDecoder.fetchValue("YVJ1X1lN"))
            dismiss()
        }
        findViewById<ImageView>(R.id.ivWxMoments)?.setOnClickListener {
            getShareUrl(StringDecoder.fetchValue("YVJ7WFVcXEFL"))
            dismiss()
        }
        findViewById<ImageView>(R.id.ivQQ)?.setOnClickListener {
            getShareUrl(StringDecoder.fetchValue("Z2Y="))
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel)?.setOnClickListener { dismiss() }
    }

    /**
     * shareType should be one of the four keys passed by the buttons. Any other key still fetches
     * text, but the when below matches no branch, so a non-empty result then does nothing.
     */
    private fun getShareUrl(shareType: String) {
        val data = WanUtil.buildSignedPayload(
            context, tiktokItemBean.gameBean?.prdId,
            tiktokItemBean.sourceType,
            shareType
        )
        // The loading state stays up until the callback runs. Hiding it is the callback's first
        // step, so every outcome clears it.
        AdHelper.showLoading()
        GameApiClient.fetchStringByKey(data) { success, t, msg, err ->
            AdHelper.hideLoading()
            val pk =
                StringDecoder.fetchValue("XkNCR0sDHRpPTFRSWRZDWkBXW15aUksXUVpVGUdEWFwWRVBLXV5CGFRWVVoXBAQHBwkLBhtIWFA=")
            // Only a non-empty share string is used. The link type copies it and shows a toast,
            // and each other type reports it with pk through its matching ShareReporter channel.
            if (t.isNotEmpty()) {
                when (shareType) {
                    StringDecoder.fetchValue("Y2V6") -> {
                        ClipboardUtils.copyText(t)
                        SizeUtils.showToast(context, StringDecoder.fetchValue("05O70rCP1L2o072p"))
                    }
                    StringDecoder.fetchValue("YVJ1X1lN") -> {
                        ShareReporter.get().reportChannelA(
                            tiktokItemBean.itemId,
                            tiktokItemBean.itemType,
                            t, pk
                        )
                    }
                    StringDecoder.fetchValue("YVJ7WFVcXEFL") -> {
                        ShareReporter.get().reportChannelC(
                            tiktokItemBean.itemId,
                            tiktokItemBean.itemType,
                            t, pk
                        )
                    }
                    StringDecoder.fetchValue("Z2Y=") -> {
                        ShareReporter.get().reportChannelB(
                            tiktokItemBean.itemId,
                            tiktokItemBean.itemType,
                            t, pk
                        )
                    }
                }
            } else {
                SizeUtils.showToast(context, StringDecoder.fetchValue("0aOp0bCp1aqV36SI0bac15GJ3oOT2IS12pqP0Z+70qi317O13pij"))
            }
        }
    }

}
