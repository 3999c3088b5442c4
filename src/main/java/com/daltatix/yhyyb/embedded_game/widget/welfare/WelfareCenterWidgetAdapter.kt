package com.daltatix.yhyyb.embedded_game.widget.welfare

import android.appwidget.AppWidgetManager
import android.content.Context
import com.daltatix.yhyyb.bean.WelfareCenterWidgetBean
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.BaseWidgetAdapter
import com.talratra.guang.adsource.mediatomsource.DesktopAppWidgetEntity
import kotlinx.coroutines.launch

/**
 * 桌面小组件adapter
 */
class WelfareCenterWidgetAdapter(appWidgetId: Int) : BaseWidgetAdapter(appWidgetId) {
    override fun onDetached() {
        super.onDetached()
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        desktopAppWidgetPo: DesktopAppWidgetEntity
    ) {
        scope.launch {
            val welfareWidget = AdRewardManager.getInstance().welfareWidget
            renderWelfare(context, welfareWidget ?: return@launch)
        }
    }

    private suspend fun renderWelfare(context: Context, welfareWidget: WelfareCenterWidgetBean) {
    }

}
