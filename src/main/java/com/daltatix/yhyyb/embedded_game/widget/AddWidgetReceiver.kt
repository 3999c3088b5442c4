package com.daltatix.yhyyb.embedded_game.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.WidgetPinEvent
import com.talratra.guang.adsource.mediatomsource.WidgetShortcutData

class AddWidgetReceiver : BroadcastReceiver() {

    companion object {

        @JvmField
        val EXTRA_REQUEST_CODE: String = StringHelper.fetchValue("")

        @JvmField
        val EXTRA_BUNDLE: String = StringHelper.fetchValue("")

        @JvmField
        val ACTION_ADD_WIDGET: String = StringHelper.fetchValue("")

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (null == context) {
            return
        }
        if (null == intent) {
            return
        }
        if (ACTION_ADD_WIDGET != intent.action) {
            return
        }
        val requestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, 0)
        val appWidgetId = intent.getIntExtra(StringHelper.fetchValue(""), -1);
        Logger4.logEvent(StringHelper.fetchValue(""), StringHelper.fetchValue("") + requestCode + StringHelper.fetchValue("") + appWidgetId)
        if (requestCode == AddWidgetRequestCode.GAME_ENTRY.code) {
            ToastUtils.showShort(StringHelper.fetchValue(""))
            GameAppWidgetManager.saveWidgetRecord(appWidgetId, AddWidgetRequestCode.GAME_ENTRY.code)
            intent.getBundleExtra(EXTRA_BUNDLE)?.also {
                val channel = it.getString(StringHelper.fetchValue("")) ?: ""
                EventBusHelper.instance().post(WidgetPinEvent(true, channel))
            }
            EventReporter.EventBuilder(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .send()
        } else if (requestCode == AddWidgetRequestCode.GAME_SHORT_CUT.code) {
            ToastUtils.showShort(StringHelper.fetchValue(""))
            intent.getBundleExtra(EXTRA_BUNDLE)?.also {
                val title = it.getString(StringHelper.fetchValue("")) ?: ""
                val type = it.getString(StringHelper.fetchValue("")) ?: ""
                val productId = it.getString(StringHelper.fetchValue("")) ?: ""
                val logo = it.getString(StringHelper.fetchValue("")) ?: ""
                val extra = GsonUtils.toJson(WidgetShortcutData(title, productId, type, logo))
                val preCode = AddWidgetRequestCode.GAME_SHORT_CUT.code
                GameAppWidgetManager.saveWidgetRecord(appWidgetId, preCode, widgetType = type, extra = extra)
                EventReporter.event(StringHelper.fetchValue("")).putString(StringHelper.fetchValue(""), type).putString(StringHelper.fetchValue(""), productId).putString(StringHelper.fetchValue(""), type).putString(StringHelper.fetchValue(""), productId).putString(StringHelper.fetchValue(""), StringHelper.fetchValue("")).send()
                EventReporter.EventBuilder(StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .send()
            }
        } else if (requestCode == AddWidgetRequestCode.WELFARE_CENTER.code) {
            ToastUtils.showShort(StringHelper.fetchValue(""))
        }
    }

}
