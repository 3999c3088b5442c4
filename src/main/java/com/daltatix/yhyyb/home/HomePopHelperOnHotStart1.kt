package com.daltatix.yhyyb.home

import com.daltatix.yhyyb.home.HomePopHelper.HomePopState
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.Logger
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.onHotStart1(
    mSelf: HomePopHelper,
    currentSwitchTab: String,
    callback: ResultCallback<HomePopState>
) {
    delay(20)
    val clipboard = try {
        WanUtil.getClipboardText(AdSdk.application())
    } catch (e: Exception) {
        ""
    }
    launch {
        mSelf.scanClipboard(clipboard)
    }
    val blockVisitTabs = currentSwitchTab.let {
        it == StringHelper.decode("")
                || it == StringHelper.decode("")
                || it == StringHelper.decode("")
    }
    if (!blockVisitTabs) {
        val scan = mSelf.invokeScanTiktok(clipboard)
        if (scan is HomePopState.LastGamePop) {
            Logger.log(
                StringHelper.decode(""),
                StringHelper.decode("") + scan.payload.productName
            )
            callback.onResult(true, scan, "", "")
        } else {
            val signIn = mSelf.invokeSignIn()
            if (signIn != null) {
                Logger.log(
                    StringHelper.decode(""),
                    StringHelper.decode("")
                )
                callback.onResult(true, signIn, "", "")
            } else {
                mSelf.invokeCplCallback(callback)
            }
        }
    }
}
