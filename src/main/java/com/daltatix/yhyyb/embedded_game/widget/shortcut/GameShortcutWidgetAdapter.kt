package com.daltatix.yhyyb.embedded_game.widget.shortcut

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.LayoutWidgetGameShortcut11Binding
import com.daltatix.yhyyb.launch_dispatch.InnerLaunchDispatchActivity
import com.talratra.guang.adsource.mediatomsource.BaseWidgetAdapter
import com.talratra.guang.adsource.mediatomsource.BitmapUtils
import com.talratra.guang.adsource.mediatomsource.DesktopAppWidgetEntity
import com.talratra.guang.adsource.mediatomsource.WidgetShortcutData
import com.talratra.guang.adsource.mediatomsource.LaunchParams
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import kotlinx.coroutines.launch

/**
 * 桌面小组件adapter
 */
class GameShortcutWidgetAdapter(appWidgetId: Int) : BaseWidgetAdapter(appWidgetId) {

    override fun onAttached() {
        super.onAttached()
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, desktopAppWidgetPo: DesktopAppWidgetEntity) {
        scope.launch {
            val rv = createRemoteViews(context, R.layout.widget_game_shortcut_11)
            // The background bitmap is rendered from this off-screen layout
            val view = LayoutInflater.from(context).inflate(R.layout.layout_widget_game_shortcut_11, null)
            val binding = LayoutWidgetGameShortcut11Binding.bind(view)
            val gameInfo = desktopAppWidgetPo.extraAs(WidgetShortcutData::class.java)
            val logo = BitmapUtils.loadBitmap(context, gameInfo?.logo ?: "")
            if (logo != null) {
                binding.ivLogo.setImageBitmap(logo)
            } else {
                binding.ivLogo.setImageResource(R.mipmap.ic_launcher)
            }
            val price: String = gameInfo?.price ?: ""
            if (price.isNotEmpty()) {
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvPrice.text = price + StringDecoder.fetchValue("")
            } else {
                binding.tvPrice.visibility = View.GONE
            }
            val size = context.resources.getDimensionPixelSize(R.dimen.wan_dp_50)
            rv.setImageViewBitmap(R.id.ivBg, BitmapUtils.viewToBitmap(view, size, size))
            rv.setTextViewText(R.id.tvName, gameInfo?.title ?: StringDecoder.fetchValue(""))

            if (gameInfo != null) {
                val reqCode: Int = appWidgetId + 1001
                val intent = InnerLaunchDispatchActivity.createIntent(
                    context,
                    StringDecoder.fetchValue(""),
                    StringDecoder.fetchValue(""),
                    LaunchParams(
                        gameId = gameInfo.productId,
                        gameName = gameInfo.title,
                        sceneName = StringDecoder.fetchValue(""),
                    )
                )
                intent.putExtra(InnerLaunchDispatchActivity.EXTRA_FROM_WIDGET, true)
                val pendingIntent = PendingIntent.getActivity(context, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                rv.setOnClickPendingIntent(R.id.root, pendingIntent)
            } else {
                val reqCode: Int = appWidgetId + 1005
                val intent = InnerLaunchDispatchActivity.createIntent(
                    context,
                    StringDecoder.fetchValue(""),
                    StringDecoder.fetchValue(""),
                    LaunchParams(
                        sceneName = StringDecoder.fetchValue(""),
                    )
                )
                intent.putExtra(InnerLaunchDispatchActivity.EXTRA_FROM_WIDGET, true)
                val pendingIntent = PendingIntent.getActivity(context, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                rv.setOnClickPendingIntent(R.id.root, pendingIntent)
            }
            updateWidget(context, rv)
        }
    }
}
