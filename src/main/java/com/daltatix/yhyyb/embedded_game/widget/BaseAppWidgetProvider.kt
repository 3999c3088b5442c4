package com.daltatix.yhyyb.embedded_game.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.StringHelper

abstract class BaseAppWidgetProvider : AppWidgetProvider() {

    private val logTag = StringHelper.fetchValue("") + javaClass

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Logger4.log(logTag,StringHelper.fetchValue(""))
        Logger4.log(logTag,StringHelper.fetchValue("") + appWidgetIds.joinToString(StringHelper.fetchValue("")))
        GameAppWidgetManager.removeWidgets(context,appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        Logger4.log(logTag,StringHelper.fetchValue(""))
        Logger4.log(logTag,StringHelper.fetchValue(""))
    }

    override fun onEnabled(context: Context) {
        Logger4.log(logTag,StringHelper.fetchValue(""))
        Logger4.log(logTag,StringHelper.fetchValue(""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) {
            return
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        Logger4.log(logTag,StringHelper.fetchValue(""))
        Logger4.log(logTag,StringBuilder().append(StringHelper.fetchValue("")).append(oldWidgetIds?.joinToString(StringHelper.fetchValue(""))).append(StringHelper.fetchValue("")).append(newWidgetIds?.joinToString(StringHelper.fetchValue(""))).toString())
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        Logger4.log(logTag,StringHelper.fetchValue(""))
        Logger4.log(logTag,StringHelper.fetchValue("") + appWidgetIds?.joinToString(StringHelper.fetchValue("")))
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (context == null) {
            return
        }
        GameAppWidgetManager.registerWidgets(context,appWidgetManager,appWidgetIds,getWidgetType())
    }

    /**
     * 获取挂件类型
     */
    abstract fun getWidgetType(): Int

}
