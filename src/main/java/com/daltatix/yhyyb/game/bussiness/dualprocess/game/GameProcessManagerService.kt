package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.blankj.utilcode.util.ActivityUtils
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessGameProcessSdk
import com.talratra.guang.adsource.mediatomsource.IGameProcessManager
import com.talratra.guang.adsource.mediatomsource.ReportLogger
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameProcessManagerService : Service() {

    private val binder = ProcessBinder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * onBind 返回的 Binder 对象
     */
    internal class ProcessBinder : IGameProcessManager.Stub() {
        override fun isGameActivityInStack(): Boolean {
            return ActivityUtils.isActivityExistsInStack(GameProcessActivity::class.java)
        }

        override fun notifyAdShowState(savVideoAdShow: Boolean, savFullAdShow: Boolean) {
           ReportLogger.debug(StringHelper.fetchValue(""))
            GameBusinessGameProcessSdk.updateFullAdShow(savFullAdShow)
        }

        /** 主进程同步的 TBS 内核初始化结果 */
        @Volatile
        private var ready = false

        override fun notifyResult(mainInitState: Boolean, gameInitState: Boolean) {
            ready = gameInitState
        }

        override fun isReady(): Boolean {
            return ready
        }
    }
}
