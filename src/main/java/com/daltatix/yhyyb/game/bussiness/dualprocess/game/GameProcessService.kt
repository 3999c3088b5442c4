package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.talratra.guang.adsource.mediatomsource.IGameProcess

import org.koin.android.ext.android.getKoin

class GameProcessService : Service() {

    private val binder = object : IGameProcess.Stub() {
        override fun hasGameBusiness(tag: String?): Boolean {

            tag ?: return false
            return getKoin().getScopeOrNull(tag) != null
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        return START_NOT_STICKY
    }
}
