package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.talratra.guang.adsource.mediatomsource.ReportLogger
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameProcessForegroundService : Service() {
    companion object ServiceLauncher {
        fun start(context: Context) {
            val intent = Intent(context, GameProcessForegroundService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            }else{
               context.startService(intent)
            }
        }
        fun stop(context: Context){
            context.stopService(Intent(context, GameProcessForegroundService::class.java))
        }
    }

    private val tag = GameProcessForegroundService::class.java.simpleName
    private val notificationId = 11004

    private fun showForegroundNotification() {
        val notificationBuilder = NotificationCompat.Builder(this, tag)
        notificationBuilder.setSmallIcon(AppUtils.getAppIconId())
        notificationBuilder.setContentTitle(AppUtils.getAppName())
        notificationBuilder.setContentText(StringHelper.fetchValue(""))
        val notification: Notification = notificationBuilder.build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(StringHelper.fetchValue(""))
            if (manager == null) {
                throw NullPointerException(StringHelper.fetchValue(""))
            }
            val notificationChannel =
                NotificationChannel(
                    tag,
                    StringHelper.fetchValue(""),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            (manager as NotificationManager).createNotificationChannel(notificationChannel)
        }
        startForeground(notificationId, notification)
    }


    override fun onCreate() {
        super.onCreate()
        ReportLogger.info(StringHelper.fetchValue(""))
        showForegroundNotification()
    }
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
        ReportLogger.info(StringHelper.fetchValue(""))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        showForegroundNotification()
        return START_STICKY
    }
}
