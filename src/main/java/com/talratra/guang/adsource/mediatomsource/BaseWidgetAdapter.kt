package com.talratra.guang.adsource.mediatomsource

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * 挂件适配器基类：持有挂件 id 与协程作用域，负责把 RemoteViews 推给桌面
 */
abstract class BaseWidgetAdapter(val appWidgetId: Int) : WidgetAdapter {

    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onAttached() {}

    /** 挂件被移除：取消未完成的刷新 */
    override fun onDetached() {
        scope.cancel()
    }

    open fun onEnabled() {}

    open fun onDisabled() {}

    protected fun createRemoteViews(context: Context, layoutId: Int): RemoteViews =
        RemoteViews(context.packageName, layoutId)

    /** 刷新挂件视图 */
    protected fun updateWidget(context: Context, remoteViews: RemoteViews) {
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
    }
}
