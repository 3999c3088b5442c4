package com.daltatix.yhyyb.embedded_game.timing

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.daltatix.yhyyb.bean.GameWidgetBean
import com.daltatix.yhyyb.bean.GameWidgetResBean
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.DispatcherProvider
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object NotificationWidgetsTimingManager {
    private val scope = CoroutineScope(DispatcherProvider.dispatcher())
    private val notificationEvents = MutableSharedFlow<Boolean>()
    val notificationState: SharedFlow<Boolean> = notificationEvents.asSharedFlow()

    private val widgetEvents = MutableSharedFlow<Boolean>()
    val widgetState: SharedFlow<Boolean> = widgetEvents.asSharedFlow()



    /**
     * 取消定时器
     */
    private fun cancelAlarm(type: OperationType) {
        val alarmManager =
            AdSdk.getApplication().getSystemService(StringDecoder.fetchValue("")) as AlarmManager?
                ?: throw NullPointerException(StringDecoder.fetchValue(""))
        alarmManager.cancel(buildPendingIntent(type))
    }

    private fun buildPendingIntent(
        type: OperationType
    ): PendingIntent {
        val context = AdSdk.getApplication()
        val intent = Intent().apply {
            action = context.packageName + StringDecoder.fetchValue("")
            //action 用来过滤广播
            putExtra(
                StringDecoder.fetchValue(""),
                type.id
            ) // OperationType id
            setClass(context, NotificationWidgetsBroadcast::class.java)
        }

        val requestCode = type.requestCode
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val broadcast = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            broadcast,
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return broadcast
    }

    /**
     * 启动定时器
     * @param triggerAtMillis 触发的时间
     */
    private fun scheduleAlarm(type: OperationType, triggerAtMillis: Long) {
        cancelAlarm(type)
        val alarmManager =
            AdSdk.getApplication().getSystemService(StringDecoder.fetchValue("")) as AlarmManager?
                ?: throw NullPointerException(StringDecoder.fetchValue(""))
        val pendingIntent =
            buildPendingIntent(type)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Use setExactAndAllowWhileIdle for Android 6.0 (Marshmallow) and above
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAtMillis,
                pendingIntent
            )
        } else {
            // Use set for below Android 6.0
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                triggerAtMillis,
                pendingIntent
            )
        }
    }
    fun requestWidgetsIfAllowed() {
        if (AdRewardManager.getInstance().hasPremiumAccess()) {
            return
        }
        requestWidgets()
    }

    private var isRequesting = false

    fun requestWidgets() {
        scope.launch {
            // 防抖：如果正在请求中，直接返回
            if (isRequesting) {
                Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                return@launch
            }

            // 标记为请求中
            isRequesting = true

            val gameWidgetBeans = suspendCoroutine<List<GameWidgetBean>> { cont ->
                GameApiClient.fetchGameWidget(object : ResultCallback<GameWidgetResBean?> {
                    override fun onResult(
                        success: Boolean,
                        data: GameWidgetResBean?,
                        code: String?,
                        message: String?
                    ) {
                        if (!success) {
                            EventReporter.track(StringDecoder.fetchValue("") + (message ?: ""))
                            cont.resume(emptyList())
                        } else {
                            cont.resume(
                                data?.voList
                                    ?: emptyList()
                            )
                        }
                    }
                })
            }

            if (gameWidgetBeans.isNotEmpty()) {
                AdRewardManager.getInstance().saveGameWidgets(gameWidgetBeans)
            }
            notificationEvents.emit(true)
            widgetEvents.emit(true)

            // 请求完成后重置标志
            isRequesting = false
        }
    }
}
