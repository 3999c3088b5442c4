package com.daltatix.yhyyb.embedded_game.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.widget.Toast
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.daltatix.yhyyb.db.AppDatabase
import com.daltatix.yhyyb.embedded_game.timing.NotificationWidgetsTimingManager
import com.daltatix.yhyyb.embedded_game.widget.shortcut.GameShortcutWidgetAdapter
import com.daltatix.yhyyb.embedded_game.widget.shortcut.GameShortcutWidgetProvider
import com.daltatix.yhyyb.embedded_game.widget.welfare.WelfareCenterWidgetAdapter
import com.daltatix.yhyyb.embedded_game.widget.welfare.WelfareCenterWidgetProvider
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.DesktopAppWidgetEntity
import com.talratra.guang.adsource.mediatomsource.BitmapUtils
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.Logger
import com.talratra.guang.adsource.mediatomsource.ShortcutWidgetExtra
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.WidgetAdapter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

object GameAppWidgetManager {

    private val logTag = StringHelper.fetchValue("")

    private val scope = CoroutineScope(Dispatchers.IO)

    private var initialized = false

    private val adapters = ArrayMap<Int, WidgetAdapter>()

    private val jobs = androidx.collection.ArrayMap<Int, FlowJobHolder>()

    init {
        // 挂件数据更新后请各挂件的 provider 刷新桌面上的挂件
        scope.launch {
            NotificationWidgetsTimingManager.widgetState.collect {
                AppWidgetUpdater.getInstance().update()
            }
        }
    }

    data class FlowJobHolder(
        val flow: Flow<DesktopAppWidgetEntity?>,
        val job: Job
    ) {

        fun cancel() = job.cancel()
    }

    private fun createAdapter(gj: DesktopAppWidgetEntity): WidgetAdapter {
        return when (gj.requestCode) {
            AddWidgetRequestCode.GAME_ENTRY.code -> {
                GameAppWidgetAdapter(gj.appWidgetId)
            }

            AddWidgetRequestCode.GAME_SHORT_CUT.code -> {
                GameShortcutWidgetAdapter(gj.appWidgetId)
            }

            AddWidgetRequestCode.WELFARE_CENTER.code -> {
                WelfareCenterWidgetAdapter(gj.appWidgetId)
            }

            else -> {
                GameAppWidgetAdapter(gj.appWidgetId)
            }
        }
    }

    private fun addNewWidgets(
        context: Context, manager: AppWidgetManager,
        databaseMap: Map<Int, DesktopAppWidgetEntity>,
        existIds: IntArray,
        pt: Class<out BaseAppWidgetProvider>
    ) {
        val newIds = existIds.filter {
            databaseMap[it] == null
        }
        val newWidgets = newIds.mapNotNull {
            val widget = when (pt) {
                GameAppWidgetProvider::class.java -> {
                    DesktopAppWidgetEntity(
                        appWidgetId = it,
                        requestCode = AddWidgetRequestCode.GAME_ENTRY.code,
                    )
                }

                GameShortcutWidgetProvider::class.java -> {
                    DesktopAppWidgetEntity(
                        appWidgetId = it,
                        requestCode = AddWidgetRequestCode.GAME_SHORT_CUT.code,
                    )
                }

                WelfareCenterWidgetProvider::class.java -> {
                    DesktopAppWidgetEntity(
                        appWidgetId = it,
                        requestCode = AddWidgetRequestCode.WELFARE_CENTER.code,
                    )
                }

                else -> {
                    return@mapNotNull null
                }
            }
            return@mapNotNull widget
        }
        newWidgets.forEach { gj ->
            AppDatabase.INSTANCE
                .getDesktopAppWidgetDao()
                .insert(gj)
            listenDesktopAppWidget(context, manager, gj.appWidgetId)
            bindAdapter(context, manager, gj.appWidgetId)
        }
        if (newIds.isNotEmpty()) {
            Logger.log(
                logTag,
                StringHelper.fetchValue("") + pt +
                        StringHelper.fetchValue("") + newIds.joinToString(
                    StringHelper.fetchValue("")
                )
            )
        }
    }

    fun saveWidgetRecord(
        appWidgetId: Int, requestCode: Int,
        widgetType: String = StringHelper.fetchValue(""), extra: String = ""
    ) {
        val gj = DesktopAppWidgetEntity(appWidgetId, requestCode, widgetType, extra)
        AppDatabase.INSTANCE
            .getDesktopAppWidgetDao()
            .insert(gj)
    }

    // Restarts observation of the widget's database row; matching emissions rebind its adapter
    private fun listenDesktopAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        var wrapper: FlowJobHolder? = jobs[appWidgetId]
        wrapper?.cancel()
        jobs.remove(appWidgetId)
        val flow =
            AppDatabase.INSTANCE.getDesktopAppWidgetDao().flowByAppWidgetId(appWidgetId).distinctUntilChanged()
        val job =
            scope.launch {
                flow.collect {
                    if (it == null) {
                        Logger.log(logTag, StringHelper.fetchValue(""))
                        Logger.log(
                            logTag,
                            StringHelper.fetchValue("") + appWidgetId +
                                    StringHelper.fetchValue("") + wrapper
                        )
                    } else {
                        Logger.log(logTag, StringHelper.fetchValue(""))
                        Logger.log(
                            logTag,
                            StringHelper.fetchValue("") + it.appWidgetId +
                                    StringHelper.fetchValue("") + appWidgetId +
                                    StringHelper.fetchValue("") + wrapper
                        )
                        if (it.appWidgetId == appWidgetId) {
                            bindAdapter(context, appWidgetManager, appWidgetId)
                        }
                    }
                }
            }
        wrapper = FlowJobHolder(flow, job)
        Logger.log(logTag, StringHelper.fetchValue(""))
        Logger.log(
            logTag,
            StringHelper.fetchValue("") + appWidgetId +
                    StringHelper.fetchValue("") + wrapper
        )
        jobs[appWidgetId] = wrapper
    }

    private fun bindAdapter(context: Context, manager: AppWidgetManager, id: Int) {
        val widgetEntity =
            AppDatabase.INSTANCE.getDesktopAppWidgetDao().getByAppWidgetId(id)
        if (widgetEntity == null) {
            return
        }
        var adapter = adapters[id]
        if (adapter == null) {
            adapter = createAdapter(widgetEntity)
            adapter.onAttached()
            adapters[id] = adapter
        }
        Logger.log(logTag, StringHelper.fetchValue("") + adapter)
        adapter.onUpdate(context, manager, widgetEntity)
    }

    fun requestPinAppWidget(
        context: Context, appWidgetRequestCode: Int,
        extrasBundle: Bundle? = null
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = context.getSystemService(AppWidgetManager::class.java) ?: return
            val provider = when (appWidgetRequestCode) {
                AddWidgetRequestCode.GAME_ENTRY.code -> {
                    GameAppWidgetProvider::class.java
                }

                AddWidgetRequestCode.GAME_SHORT_CUT.code -> {
                    GameShortcutWidgetProvider::class.java
                }

                AddWidgetRequestCode.WELFARE_CENTER.code -> {
                    WelfareCenterWidgetProvider::class.java
                }

                else -> {
                    return
                }
            }
            val componentName = ComponentName(context, provider)
            if (BitmapUtils.isPinWidgetSupported()) {
                val requestId = AddWidgetRequestCode.GAME_ENTRY.code
                val successCallback = Intent()
                successCallback.setPackage(context.packageName)
                // 回调的 action 是隐藏串，清单里写不出它的过滤器：直接指明接收者
                successCallback.setClass(context, AddWidgetReceiver::class.java)
                successCallback.action =
                    StringHelper.fetchValue("")
                successCallback.putExtra(StringHelper.fetchValue(""), appWidgetRequestCode)
                successCallback.putExtra(StringHelper.fetchValue(""), extrasBundle)
                val pendingIntent =
                    PendingIntent.getBroadcast(context, requestId, successCallback, PendingIntent.FLAG_UPDATE_CURRENT)
                appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent)
                if (appWidgetRequestCode == AddWidgetRequestCode.GAME_ENTRY.code) {
                    Toast.makeText(
                        context,
                        StringHelper.fetchValue(""),
                        Toast.LENGTH_LONG
                    ).show()
                    EventReporter.EventBuilder(StringHelper.fetchValue(""))
                        .putString(StringHelper.fetchValue(""), StringHelper.fetchValue("")).send()
                } else if (appWidgetRequestCode == AddWidgetRequestCode.GAME_SHORT_CUT.code) {
                    Toast.makeText(
                        context,
                        StringHelper.fetchValue(""),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    fun hasGameEntryWidget(activity: Activity): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(activity)
        val ids = appWidgetManager.getAppWidgetIds(
            android.content.ComponentName(activity, GameAppWidgetProvider::class.java)
        )
        return ids.isNotEmpty()
    }

    fun hasWelfareCenterWidget(activity: Activity): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(activity)
        val ids = appWidgetManager.getAppWidgetIds(
            android.content.ComponentName(activity, WelfareCenterWidgetProvider::class.java)
        )
        return ids.isNotEmpty()
    }

    @Throws(IOException::class)
    fun initial(context: Context) {
        if (initialized) {
            return
        }
        val manager = AppWidgetManager.getInstance(context)
        val widgetEntityList =
            AppDatabase.INSTANCE.getDesktopAppWidgetDao().getAll()
        Logger.log(logTag, StringHelper.fetchValue(""))
        Logger.log(
            logTag, StringHelper.fetchValue("") + widgetEntityList.asSequence().map {
                it.appWidgetId
            }.joinToString(StringHelper.fetchValue(""))
        )
        val exitingIds = mutableListOf<Int>()
        val providerIdsMap =
            mapOf<Class<out BaseAppWidgetProvider>, IntArray>(
                GameAppWidgetProvider::class.java to
                        manager.getAppWidgetIds(
                            ComponentName(
                                context,
                                GameAppWidgetProvider::class.java
                            )
                        ),
                GameShortcutWidgetProvider::class.java to
                        manager.getAppWidgetIds(
                            ComponentName(
                                context,
                                GameShortcutWidgetProvider::class.java
                            )
                        ),
                WelfareCenterWidgetProvider::class.java to
                        manager.getAppWidgetIds(
                            ComponentName(
                                context,
                                WelfareCenterWidgetProvider::class.java
                            )
                        )
            )
        providerIdsMap.keys.forEach { pt ->
            providerIdsMap[pt]?.let {
                exitingIds.addAll(it.toList())
            }
        }
        Logger.log(logTag, StringHelper.fetchValue(""))
        Logger.log(
            logTag,
            StringHelper.fetchValue("") + exitingIds.joinToString(StringHelper.fetchValue(""))
        )
        // Drop stored rows whose widgets are no longer present on the home screen
        val removedIds =
            widgetEntityList.map { it.appWidgetId }.toSet() - exitingIds.toSet()
        removedIds.forEach {
            AppDatabase.INSTANCE
                .getDesktopAppWidgetDao()
                .delete(DesktopAppWidgetEntity(appWidgetId = it))
        }
        Logger.log(
            logTag,
            StringHelper.fetchValue("")
                    + removedIds.joinToString(StringHelper.fetchValue(""))
        )
        val widgets =
            AppDatabase.INSTANCE.getDesktopAppWidgetDao().getAll()
        widgets.forEach { widget ->
            listenDesktopAppWidget(context, manager, widget.appWidgetId)
            bindAdapter(context, manager, widget.appWidgetId)
        }
        val widgetsMap = HashMap<Int, DesktopAppWidgetEntity>()
        widgets.forEach {
            widgetsMap[it.appWidgetId] = it
        }
        providerIdsMap.forEach { (pt, ids) ->
            this.addNewWidgets(context, manager, widgetsMap, ids, pt)
        }
        initialized = true
    }

    fun removeWidgets(context: Context, input: IntArray) {
        input.forEach {
            val gj =
                AppDatabase.INSTANCE.getDesktopAppWidgetDao().getByAppWidgetId(it)
            if (gj == null) {
                return
            }
            AppDatabase.INSTANCE.getDesktopAppWidgetDao().delete(gj)
            jobs[it]?.cancel()
            jobs.remove(it)
            adapters.remove(it)?.onDetached()
        }
    }

    fun registerWidgets(context: Context?, manager: AppWidgetManager?, input: IntArray?, code: Int) {
        context ?: return
        manager ?: return
        input?.forEach {
            if (AppDatabase.INSTANCE.getDesktopAppWidgetDao().getByAppWidgetId(it) == null) {
                AppDatabase.INSTANCE.getDesktopAppWidgetDao().insert(
                    DesktopAppWidgetEntity(
                        appWidgetId = it,
                        requestCode = code
                    )
                )
            }
            listenDesktopAppWidget(context, manager, it)
        }
    }

    fun updateShortcutData(key: String, newValue: String) {
        ThreadUtils.executeByIo(ShortcutDataUpdateTask(key, newValue))
    }

    class ShortcutDataUpdateTask(val key: String, val newValue: String) :
        ThreadUtils.Task<Boolean>() {

        override fun doInBackground(): Boolean {
            val widgets =
                AppDatabase.INSTANCE.getDesktopAppWidgetDao().queryShortcuts(AddWidgetRequestCode.GAME_SHORT_CUT.code, key)

            widgets.forEach { widget ->
                val extra = widget.extraAs(ShortcutWidgetExtra::class.java)
                if (extra != null && extra.key == key) {
                    extra.updateKey(newValue)
                    val jsonStr = GsonUtils.toJson(extra)
                    AppDatabase.INSTANCE.getDesktopAppWidgetDao().updateExtra(
                        extra = jsonStr, appWidgetId = widget.appWidgetId
                    )
                }
            }
            return true
        }

        override fun onSuccess(result: Boolean?) {
            Logger.log(logTag, StringHelper.fetchValue("") + result)
        }

        override fun onFail(t: Throwable?) {
            t?.printStackTrace()
            val msg =
                StringHelper.fetchValue("") + (t?.message
                    ?: "") + '，' + key + '，' + newValue
            Logger.log(logTag, msg)
            EventReporter.track(msg)
        }

        override fun onCancel() {

        }
    }
}
