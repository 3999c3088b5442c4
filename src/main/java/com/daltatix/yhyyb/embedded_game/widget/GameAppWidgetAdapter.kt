package com.daltatix.yhyyb.embedded_game.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameWidgetBean
import com.daltatix.yhyyb.databinding.LayoutWidgetGameEntry42Binding
import com.daltatix.yhyyb.launch_dispatch.InnerLaunchDispatchActivity
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.BaseWidgetAdapter
import com.talratra.guang.adsource.mediatomsource.BitmapUtils
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.LaunchParams
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.DesktopAppWidgetEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class GameAppWidgetAdapter(appWidgetId: Int) : BaseWidgetAdapter(appWidgetId) {
    //加载图片，失败时返回 null
    private suspend fun fetchBitmap(context: Context, url: String): Bitmap? = suspendCoroutine { cont ->
        val target = BitmapResumeTarget(cont)
        //开始加载
        Glide.with(context).asBitmap().load(url).into(target)
    }

    //只恢复一次协程
    private class BitmapResumeTarget(
        private val continuation: Continuation<Bitmap?>,
    ) : CustomTarget<Bitmap>() {
        private var resumed = false

        private fun resumeWith(bitmap: Bitmap?) {
            if (!resumed) {
                resumed = true
                continuation.resume(bitmap)
            }
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            resumeWith(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            resumeWith(null)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            resumeWith(null)
        }
    }

    override fun onEnabled() {
        super.onEnabled()
    }

    override fun onDisabled() {
        super.onDisabled()
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: DesktopAppWidgetEntity) {
        scope.launch {
            val list = AdRewardManager.getInstance().getGameWidgets()
            refreshRemoteView(context, list)
        }
    }

    private suspend fun refreshRemoteView(context: Context, list: List<GameWidgetBean>) {
        EventReporter.track(
            StringDecoder.fetchValue("") +
                list.joinToString(StringDecoder.fetchValue("")) { it.productName }
        )

        val remoteViews = createRemoteViews(context, R.layout.widget_game_entry_42)
        val gameView = LayoutInflater.from(context).inflate(R.layout.layout_widget_game_entry_42, null)
        val binding = LayoutWidgetGameEntry42Binding.bind(gameView)
        val defaultImage = R.color.color_bg
        list.forEachIndexed { index, model ->
            val gameName = model.productName //游戏名称
            val gameDesc = Html.fromHtml(model.describeContent) //游戏描述
            val iconBitmap = fetchBitmap(context, model.iconUrl) //游戏图标
            when (index) {
                0 -> {
                    binding.tvGameName1.text = gameName
                    binding.tvGameDesc1.text = gameDesc
                    if (iconBitmap == null) {
                        binding.ivGameLogo1.setImageResource(defaultImage)
                    } else {
                        binding.ivGameLogo1.setImageBitmap(iconBitmap)
                    }
                }
                1 -> {
                    binding.tvGameName2.text = gameName
                    binding.tvGameDesc2.text = gameDesc
                    if (iconBitmap == null) {
                        binding.ivGameLogo2.setImageResource(defaultImage)
                    } else {
                        binding.ivGameLogo2.setImageBitmap(iconBitmap)
                    }
                }
                2 -> {
                    binding.tvGameName3.text = gameName
                    binding.tvGameDesc3.text = gameDesc
                    if (iconBitmap == null) {
                        binding.ivGameLogo3.setImageResource(defaultImage)
                    } else {
                        binding.ivGameLogo3.setImageBitmap(iconBitmap)
                    }
                }
            }
        }
        //不足三个时填充空位
        val text = StringDecoder.fetchValue("")
        for (i in list.size..2) {
            when (i) {
                0 -> {
                    binding.tvGameName1.text = text
                    binding.tvGameDesc1.text = ""
                    binding.ivGameLogo1.setImageResource(defaultImage)
                }
                1 -> {
                    binding.tvGameName2.text = text
                    binding.tvGameDesc2.text = ""
                    binding.ivGameLogo2.setImageResource(defaultImage)
                }
                2 -> {
                    binding.tvGameName3.text = text
                    binding.tvGameDesc3.text = ""
                    binding.ivGameLogo3.setImageResource(defaultImage)
                }
            }
        }
        remoteViews.setTextViewText(R.id.tvAppName, StringDecoder.fetchValue(""))
        val gameWidth = context.resources.getDimensionPixelSize(com.daltatix.yhyyb.R.dimen.wan_dp_220)
        val gameHeight = context.resources.getDimensionPixelSize(com.daltatix.yhyyb.R.dimen.wan_dp_128)
        val gameBitmap = BitmapUtils.viewToBitmap(gameView, gameWidth, gameHeight)
        remoteViews.setImageViewBitmap(R.id.ivGame, gameBitmap)

        val today = LayoutInflater.from(context).inflate(R.layout.layout_widget_game_entry_42_2, null)

        val todayWidth = context.resources.getDimensionPixelSize(com.daltatix.yhyyb.R.dimen.wan_dp_72)
        val todayHeight = context.resources.getDimensionPixelSize(com.daltatix.yhyyb.R.dimen.wan_dp_26)
        val todayBitmap = BitmapUtils.viewToBitmap(today, todayWidth, todayHeight)
        remoteViews.setImageViewBitmap(R.id.ivToday, todayBitmap)

        val rootRequestCode = appWidgetId + 1005
        val rootIntent = InnerLaunchDispatchActivity.createIntent(
            context,
            StringDecoder.fetchValue(""),
            StringDecoder.fetchValue(""),
            LaunchParams(
                mainPrdId = StringDecoder.fetchValue(""),
            ),
        )
        rootIntent.putExtra(InnerLaunchDispatchActivity.EXTRA_FROM_WIDGET, true)
        PushAutoTrackHelper.hookIntentGetActivity(context, rootRequestCode, rootIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val rootPendingIntent = PendingIntent.getActivity(context, rootRequestCode, rootIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(rootPendingIntent, context, rootRequestCode, rootIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.root, rootPendingIntent)

        val fuelDevice1 = list.getOrNull(0)
        if (fuelDevice1 != null) {
            val requestCode = appWidgetId + 1002
            val intent = InnerLaunchDispatchActivity.createIntent(
                context,
                StringDecoder.fetchValue(""),
                StringDecoder.fetchValue(""),
                LaunchParams(
                    mainPrdId = StringDecoder.fetchValue(""),
                    sonPrdId = fuelDevice1.prdId,
                    productName = fuelDevice1.productName,
                ),
            )
            intent.putExtra(InnerLaunchDispatchActivity.EXTRA_FROM_WIDGET, true)
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(R.id.vGame1, pendingIntent)
        } else {
            val requestCode = appWidgetId + 1012
            val intent = InnerLaunchDispatchActivity.createIntent(
                context,
                StringDecoder.fetchValue(""),
                StringDecoder.fetchValue(""),
                LaunchParams(
                    mainPrdId = StringDecoder.fetchValue(""),
                ),
            )
            intent.putExtra(InnerLaunchDispatchActivity.EXTRA_FROM_WIDGET, true)
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(R.id.vGame1, pendingIntent)
        }

        val fuelDevice2 = list.getOrNull(1)
        if (fuelDevice2 != null) {
            val requestCode = appWidgetId + 1003
            val intent = InnerLaunchDispatchActivity.createIntent(
                context,
                StringDecoder.fetchValue(""),
                StringDecoder.fetchValue(""),
                LaunchParams(
                    mainPrdId = StringDecoder.fetchValue(""),
                    sonPrdId = fuelDevice2.prdId,
                    productName = fuelDevice2.productName,
                ),
            )
            intent.putExtra(InnerLaunchDispatchActivity.EXTRA_FROM_WIDGET, true)
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(R.id.vGame2, pendingIntent)
        } else {
            val requestCode = appWidgetId + 1013
            val intent = InnerLaunchDispatchActivity.createIntent(
                context,
                StringDecoder.fetchValue(""),
                StringDecoder.fetchValue(""),
                LaunchParams(
                    mainPrdId = StringDecoder.fetchValue(""),
                ),
            )
            intent.putExtra(InnerLaunchDispatchActivity.EXTRA_FROM_WIDGET, true)
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(R.id.vGame2, pendingIntent)
        }

        val fuelDevice3 = list.getOrNull(2)
        if (fuelDevice3 != null) {
            val requestCode = appWidgetId + 1004
            val intent = InnerLaunchDispatchActivity.createIntent(
                context,
                StringDecoder.fetchValue(""),
                StringDecoder.fetchValue(""),
                LaunchParams(
                    mainPrdId = StringDecoder.fetchValue(""),
                    sonPrdId = fuelDevice3.prdId,
                    productName = fuelDevice3.productName,
                ),
            )
            intent.putExtra(InnerLaunchDispatchActivity.EXTRA_FROM_WIDGET, true)
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(R.id.vGame3, pendingIntent)
        } else {
            val requestCode = appWidgetId + 1014
            val intent = InnerLaunchDispatchActivity.createIntent(
                context,
                StringDecoder.fetchValue(""),
                StringDecoder.fetchValue(""),
                LaunchParams(
                    mainPrdId = StringDecoder.fetchValue(""),
                ),
            )
            intent.putExtra(InnerLaunchDispatchActivity.EXTRA_FROM_WIDGET, true)
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(R.id.vGame3, pendingIntent)
        }
        //刷新小组件视图，使之生效
        updateWidget(context, remoteViews)

        list.forEach { model ->
            EventReporter.event(StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), model.productName) //游戏名称
                .putString(StringDecoder.fetchValue(""), model.prdId) //游戏id
                .putString(StringDecoder.fetchValue(""), model.productName) //游戏名称
                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                .send()
        }
    }
}
