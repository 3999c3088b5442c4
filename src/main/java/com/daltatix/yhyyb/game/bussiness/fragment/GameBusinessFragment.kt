package com.daltatix.yhyyb.game.bussiness.fragment

import android.os.Bundle
import android.view.View
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.GameContainerFragment
import com.talratra.guang.adsource.mediatomsource.EventListener
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 商业版游戏Fragment
 */
class GameBusinessFragment : GameContainerFragment() {

    private val runType: String by lazy {
        arguments?.getString(StringHelper.fetchValue("")) ?: StringHelper.fetchValue("")
    }

    private var hasError: Boolean = false

    override fun setVideoQuestionListener(listener: EventListener) {

    }

    override fun setUserGenderVideoType(userGender: String) {

    }

    override fun setUserAgeVideoType(userAge: String) {

    }

    override fun playLastVideo() {

    }

    override fun playNextVideo() {

    }

    override fun reportAnswer(index: Int) {

    }

    override fun showVideoView() {

    }

    override fun hideVideoView() {

    }

    override fun pauseVideo() {

    }

    override fun resumeVideo() {

    }

    override fun exitPage() {
        if (runType == StringHelper.fetchValue("")) {
            GameBusinessSdk.currentAdBridge()?.logout()
        } else {
            super.exitPage()
        }
    }

    override fun needSplashAd(): Boolean {
        return if (GameBusinessSdk.currentAdBridge()?.isLoggedIn() == true) {
            false
        } else {
            runType != StringHelper.fetchValue("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLoading()

        arguments?.getString(StringHelper.fetchValue(""))?.let { action ->
            if (action == StringHelper.fetchValue("") || action == StringHelper.fetchValue("")) {
                startRecordFirstLoadTime()
                val firstParam = arguments?.getString(StringHelper.fetchValue("")) ?: ""
                val secondParam = arguments?.getString(StringHelper.fetchValue("")) ?: ""
                getBridgeInterfaceProxy().gameLaunchResult(action, MediaAdSource.FACTORY.createSimple(firstParam, secondParam))
            }
        }
    }

    override fun showNoNetworkDialog() {

    }

    override fun showErrorView() {
        if (runType == StringHelper.fetchValue("")) {
            if (!isFirstLoadGame()) {
                // 当前游戏已经成功加载过一次，之后再重新加载游戏失败
                super.showErrorView()
            } else {
                if (hasError || activity == null) return
                GameBusinessSdk.currentAdBridge()?.logout()
                hasError = true
                super.markLoadError()
            }
        } else {
            super.showErrorView()
        }
    }
}
