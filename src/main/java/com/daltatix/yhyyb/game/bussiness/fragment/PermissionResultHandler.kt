package com.daltatix.yhyyb.game.bussiness.fragment

import com.talratra.guang.adsource.mediatomsource.EventTracker
import com.talratra.guang.adsource.mediatomsource.Logger2
import com.talratra.guang.adsource.mediatomsource.PermissionRequester
import com.talratra.guang.adsource.mediatomsource.ResultCallback2
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 权限申请结果处理类
 */
class PermissionResultHandler(val callback: ResultCallback2?): PermissionRequester.PermissionCallback {
    override fun onGranted() {
        EventTracker.track(StringHelper.fetchValue(""))
        Logger2.log(StringHelper.fetchValue(""))
        callback?.onSuccess()
    }

    override fun onFinished() {
        EventTracker.track(StringHelper.fetchValue(""))
        Logger2.log(StringHelper.fetchValue(""))
        callback?.onFailure()
    }
}
