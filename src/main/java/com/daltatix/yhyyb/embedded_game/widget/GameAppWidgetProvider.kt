package com.daltatix.yhyyb.embedded_game.widget

import android.appwidget.AppWidgetManager
import android.content.Context

class GameAppWidgetProvider : BaseAppWidgetProvider() {

    override fun getWidgetType(): Int {
        return AddWidgetRequestCode.GAME_ENTRY.code
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
