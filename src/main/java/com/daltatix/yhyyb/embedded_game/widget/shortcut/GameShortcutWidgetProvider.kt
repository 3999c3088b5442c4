package com.daltatix.yhyyb.embedded_game.widget.shortcut

import android.appwidget.AppWidgetManager
import android.content.Context
import com.daltatix.yhyyb.embedded_game.widget.AddWidgetRequestCode
import com.daltatix.yhyyb.embedded_game.widget.BaseAppWidgetProvider

class GameShortcutWidgetProvider : BaseAppWidgetProvider() {

    override fun getWidgetType(): Int {
        return AddWidgetRequestCode.GAME_SHORT_CUT.code
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
