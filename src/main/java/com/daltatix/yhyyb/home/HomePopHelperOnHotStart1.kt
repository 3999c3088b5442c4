package com.daltatix.yhyyb.home

import com.daltatix.yhyyb.home.HomePopHelper.PopState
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
    callback: ResultCallback<PopState>
) {
    delay(20)
    val clipboard = try {
        WanUtil.getClipboardText(AdSdk.getApplication())
    } catch (e: Exception) {
        ""
    }
    launch {
        mSelf.scanInviteCodeAndBind(clipboard)
    }
    val blockVisitTabs = currentSwitchTab.let {
        it == StringHelper.decode("")
                || it == StringHelper.decode("")
                || it == StringHelper.decode("")
    }
    if (!blockVisitTabs) {
        val scan = mSelf.scanTiktokVideoGameInfo(clipboard)
        if (scan is PopState.LastGamePop) {
            Logger.log(
                StringHelper.decode(""),
                StringHelper.decode("") + scan.payload.productName
            )
            callback.onResult(true, scan, "", "")
        } else {
            val signIn = mSelf.signInPop()
            if (signIn != null) {
                Logger.log(
                    StringHelper.decode(""),
                    StringHelper.decode("")
                )
                callback.onResult(true, signIn, "", "")
            } else {
                mSelf.cplGameGuideUI4Callback(callback)
            }
        }
    }
}
