package com.daltatix.yhyyb.views

import com.blankj.utilcode.util.ActivityUtils
import com.talratra.guang.adsource.mediatomsource.AdRequest
import com.talratra.guang.adsource.mediatomsource.AntiAddictionManager2
import com.talratra.guang.adsource.mediatomsource.AntiAddictionNoticeDialog
import com.talratra.guang.adsource.mediatomsource.GameAccountLoginApi
import com.talratra.guang.adsource.mediatomsource.LoginDialog
import com.talratra.guang.adsource.mediatomsource.NetworkUtils2
import com.talratra.guang.adsource.mediatomsource.PointStore
import com.talratra.guang.adsource.mediatomsource.PopupInfo
import com.talratra.guang.adsource.mediatomsource.PopupListener
import com.talratra.guang.adsource.mediatomsource.RequestCallback
import com.talratra.guang.adsource.mediatomsource.TouristRecord
import com.talratra.guang.pack.bean.GameAccountLoginResponse

/**
 * 防沉迷弹窗（MainApplication.initSdk 注册）：未登录时登录弹窗，账号登录成功即记下登录用户；已登录时防沉迷提示。
 * 登录弹窗不登录就关闭或选游客模式（只在时长用尽、退出待定时出现）即退出；注册即用新账号名登录，回到登录弹窗。
 * 没有可展示的页面时直接退出。
 */
class AntiAddictionPopupListener : PopupListener {
    private val manager get() = AntiAddictionManager2.getInstance()

    override fun onShowLoginPopup(info: PopupInfo) {
        val activity = ActivityUtils.getTopActivity() ?: return exit()
        LoginDialog.create(object : LoginDialog.LoginActionListener {
            override fun onLoginRequested(request: AdRequest, account: String, password: String, privacyAccepted: Boolean) {
                if (!privacyAccepted) return request.onPrivacyError()
                GameAccountLoginApi().loginByPassword(account, password, object : RequestCallback<GameAccountLoginResponse> {
                    override fun onSuccess(result: GameAccountLoginResponse) {
                        TouristRecord.getInstance().saveLoginUser(result.userName, result.token, NetworkUtils2.getDeviceId(activity), 0, false)
                        manager.setExitPending(false)
                        manager.popupManager.onPopupClosed()
                        request.onComplete()
                    }

                    override fun onFail(errorMsg: String?) = request.onIdReceived(errorMsg)
                })
            }

            override fun onTouristLogin() = exit()

            override fun onRegisterRequested() = onShowLoginPopup(info)

            override fun onCloseRequested() = exit()

            override fun onItemClick(position: Int) =
                if (position == 0) PointStore.openUserAgreement(activity) else PointStore.openPrivacyPolicy(activity)
        }).show(activity)
    }

    override fun onShowVerifiedPopup(info: PopupInfo) {
        AntiAddictionNoticeDialog().show(ActivityUtils.getTopActivity() ?: return exit())
    }

    private fun exit() {
        manager.popupManager.onPopupClosed()
        manager.exitCallback?.onClose()
    }
}
