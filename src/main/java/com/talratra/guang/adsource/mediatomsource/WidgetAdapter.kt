package com.talratra.guang.adsource.mediatomsource

import android.appwidget.AppWidgetManager
import android.content.Context

/**
 * 一个桌面挂件的视图适配器：挂件记录变化时由 GameAppWidgetManager 调用 onUpdate
 */
interface WidgetAdapter {
    fun onAttached()
    fun onDetached()
    fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, entity: DesktopAppWidgetEntity)
}
