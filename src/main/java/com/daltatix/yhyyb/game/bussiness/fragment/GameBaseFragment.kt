package com.daltatix.yhyyb.game.bussiness.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltatix.yhyyb.game.bussiness.bridge.IBridgeCallback
import com.daltatix.yhyyb.game.bussiness.bridge.IBridgeInterface
import com.daltatix.yhyyb.game.bussiness.bridge.WebBridgeInterfaceImp
import com.talratra.guang.adsource.mediatomsource.ArrayUtils
import com.talratra.guang.adsource.mediatomsource.GameLaunchResult
import com.talratra.guang.adsource.mediatomsource.PermissionRequester
import com.talratra.guang.adsource.mediatomsource.ResultCallback2
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 游戏基类Fragment
 */
abstract class GameBaseFragment : Fragment(), IBridgeCallback {

    var bridgeInterface: IBridgeInterface? = null

    var bGameLoaded: Boolean = false

    private var takeOverBackPressed: Boolean = false

    /**
     * 判断当前Activity是否还在运行
     * return true:Activity可用
     *          false:Activity已finish or destroy，不可用
     */
    override fun isActivityRunning(): Boolean {
        val activity: Activity? = getActivityInstance()
        return activity?.let { !activity.isFinishing && !activity.isDestroyed } ?: false
    }

    override fun getActivityInstance(): Activity? {
        return activity
    }

    override fun getContextInstance(): Context? {
        return context
    }

    override fun gameBegin() {
        sensorNeedTimeCy(StringHelper.fetchValue(""))
    }

    abstract fun initBridgeInterface()

    abstract fun initView()

    abstract fun sensorNeedTimeCy(activity_status: String)

    override fun takeOverBackPressed(enable: Boolean) {
        takeOverBackPressed = enable
    }

    override fun finishGameLaunch() {
        bGameLoaded = true
    }

    override fun finishGameLaunch(launchResult: GameLaunchResult) {
        super.finishGameLaunch(launchResult)
        bGameLoaded = true
    }

    open fun onBackPressed(): Boolean {
        return if (takeOverBackPressed) {
            handleBackPressed()
            true
        } else {
            false
        }
    }

    override fun requestPermission(permissions: Array<out String>, callback: ResultCallback2?) {
        PermissionRequester.Builder.withPermissions(ArrayUtils.toList(*permissions))
            .withListener(PermissionResultHandler(callback))
            .request(activity ?: throw NullPointerException(StringHelper.fetchValue("")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBridgeInterface()
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (bridgeInterface as? WebBridgeInterfaceImp)?.dispose()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
