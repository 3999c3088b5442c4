package com.daltatix.yhyyb.embedded_game.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameWidgetBean
import com.daltatix.yhyyb.databinding.LayoutNotifyGameEntry1Binding
import com.daltatix.yhyyb.embedded_game.timing.NotificationWidgetsTimingManager
import com.daltatix.yhyyb.launch_dispatch.InnerLaunchDispatchActivity
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.BitmapUtils
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.LaunchParams
import com.talratra.guang.adsource.mediatomsource.Logger
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 在通知栏展示游戏入口的前台服务。
 */
class GameForegroundService : Service() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GameForegroundService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    private val logTag = StringDecoder.fetchValue("") + GameForegroundService::class.java.simpleName
    private val notificationId = 0x2AFB
    private val serviceScope = CoroutineScope(Dispatchers.Default)
    private var requestCode = 1
    private val channelId = GameForegroundService::class.java.simpleName

    private fun startForegroundNotification() {
        val notification = NotificationCompat.Builder(this, channelId).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            val isV = AdRewardManager.getInstance().hasPremiumAccess()
            if (isV) {
                setContentTitle(StringDecoder.fetchValue(""))
            } else {
                setContentTitle(StringDecoder.fetchValue(""))
            }
            setContentText(StringDecoder.fetchValue(""))
            setContentIntent(
                PendingIntent.getActivity(
                    this@GameForegroundService,
                    fetchRequestCode(),
                    InnerLaunchDispatchActivity.createIntent(
                        this@GameForegroundService, StringDecoder.fetchValue(""), StringDecoder.fetchValue(""), LaunchParams(
                            channelCode = StringDecoder.fetchValue("")
                        )
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }.build()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(StringDecoder.fetchValue("")) as NotificationManager
            nm.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    StringDecoder.fetchValue(""),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        startForeground(notificationId, notification)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.log(logTag, StringDecoder.fetchValue(""))
        startForegroundNotification()
        serviceScope.launch {
            NotificationWidgetsTimingManager.notificationState.collect {
                loadAndRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        return super.onStartCommand(intent, flags, startId)
    }

    private fun scheduleDelayedRefresh() {
        if (!RomUtils.isXiaomi()) return
        if (!AdRewardManager.getInstance().isSoundEnabled()) return
        Logger.log(logTag, StringDecoder.fetchValue(""))
        ThreadUtils.runOnUiThreadDelayed({
            val areNotificationsEnabled = NotificationUtils.areNotificationsEnabled()
            if (!areNotificationsEnabled) return@runOnUiThreadDelayed
            loadAndRefresh()
            AdRewardManager.getInstance().disableSound()
        }, 30_000)
    }

    private fun refreshGameNotification(context: Context, widgetBeanList: List<GameWidgetBean>) {
        serviceScope.launch {
            try {
                val remoteViews = createRemoteView(context, widgetBeanList)
                val notification = NotificationCompat.Builder(context, channelId).apply {
                    setSmallIcon(R.mipmap.ic_launcher)
                    setContent(remoteViews)
                }.build()
                startForeground(notificationId, notification)
                Logger.log(logTag, StringDecoder.fetchValue(""))
                widgetBeanList.forEach {
                    EventReporter.event(StringDecoder.fetchValue("")).putString(StringDecoder.fetchValue(""), it.productName).putString(StringDecoder.fetchValue(""), it.prdId).putString(StringDecoder.fetchValue(""), it.productName).putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue("")).send()
                }
                delay(2000)
                val areNotificationsEnabled = NotificationUtils.areNotificationsEnabled()
                if (areNotificationsEnabled) {
                    EventReporter.event(StringDecoder.fetchValue("")).putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue("")).send()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            scheduleDelayedRefresh()
        }
    }

    private fun loadAndRefresh() {
        val gameWidgets = AdRewardManager.getInstance().getGameWidgets()
        refreshGameNotification(this, gameWidgets)
    }

    private suspend fun createRemoteView(context: Context, gameList: List<GameWidgetBean>): RemoteViews {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_notify_game_entry_1, null)
        val binding = LayoutNotifyGameEntry1Binding.bind(view)
        val defaultLogo = R.color.color_bg
        gameList.forEachIndexed { index, game ->
            val bitmap = loadIconBitmap(context, game.iconUrl)
            val currentName = game.productName
            val currentDescription = game.income + StringDecoder.fetchValue("")


            when (index) {
                0 -> {
                    binding.tvGameName1.text = currentName
                    binding.tvGameRedPacket.text = currentDescription
                    if (bitmap != null) {
                        binding.ivGameLogo1.setImageBitmap(bitmap)
                    } else {
                        binding.ivGameLogo1.setImageResource(defaultLogo)
                    }
                }

                1 -> {
                    binding.tvGameName2.text = currentName
                    binding.tvGameRedPacket2.text = currentDescription
                    if (bitmap != null) {
                        binding.ivGameLogo2.setImageBitmap(bitmap)
                    } else {
                        binding.ivGameLogo2.setImageResource(defaultLogo)
                    }
                }

                2 -> {
                    binding.tvGameName3.text = currentName
                    binding.tvGameRedPacket3.text = currentDescription
                    if (bitmap != null) {
                        binding.ivGameLogo3.setImageBitmap(bitmap)
                    } else {
                        binding.ivGameLogo3.setImageResource(defaultLogo)
                    }
                }

                else -> {}
            }
        }

        if (gameList.size < 3) {
            val defaultText = StringDecoder.fetchValue("")
            for (index in gameList.size..2) {
                val defaultDescription = StringDecoder.fetchValue("")
                when(index) {
                    0 -> {
                        binding.tvGameName1.text = defaultText
                        binding.tvGameRedPacket.text = defaultDescription
                        binding.ivGameLogo1.setImageResource(defaultLogo)
                    }
                    1 -> {
                        binding.tvGameName2.text = defaultText
                        binding.tvGameRedPacket2.text = defaultDescription
                        binding.ivGameLogo2.setImageResource(defaultLogo)
                    }
                    2 -> {
                        binding.tvGameName3.text = defaultText
                        binding.tvGameRedPacket3.text = defaultDescription
                        binding.ivGameLogo3.setImageResource(defaultLogo)
                    }
                }
            }
        }

        val width = context.resources.getDimensionPixelSize(R.dimen.wan_dp_216)
        val height = context.resources.getDimensionPixelSize(R.dimen.wan_dp_102)
        val gameBitmap = BitmapUtils.viewToBitmap(view, width, height)

        val remoteViews = RemoteViews(context.packageName, R.layout.notify_game_entry)
        remoteViews.setImageViewBitmap(R.id.ivGame, gameBitmap)
        remoteViews.setTextViewText(R.id.tvAppName, StringDecoder.fetchValue(""))

        val imageView = ImageView(context)
        imageView.setImageResource(R.mipmap.img_notify_game_entry_2)
        val more2Bitmap = BitmapUtils.viewToBitmap(
            imageView,
            context.resources.getDimensionPixelSize(R.dimen.wan_dp_100),
            context.resources.getDimensionPixelSize(R.dimen.wan_dp_32)
        )

        remoteViews.setImageViewBitmap(R.id.ivMore, more2Bitmap)

        remoteViews.setOnClickPendingIntent(
            R.id.root,
            PendingIntent.getActivity(
                context,
                fetchRequestCode(),
                InnerLaunchDispatchActivity.createIntent(
                    context,
                    StringDecoder.fetchValue(""),
                    StringDecoder.fetchValue(""), LaunchParams(
                        channelCode = StringDecoder.fetchValue("")
                    )
                ),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )


        if (gameList.getOrNull(0) != null) {
            // 游戏1
            remoteViews.setOnClickPendingIntent(
                R.id.vGame1,
                PendingIntent.getActivity(
                    context,
                    fetchRequestCode(),
                    InnerLaunchDispatchActivity.createIntent(
                        context,
                        StringDecoder.fetchValue(""),
                        StringDecoder.fetchValue(""), LaunchParams(
                            sonPrdId = gameList[0].prdId,
                            productName = gameList[0].productName,
                            channelCode = StringDecoder.fetchValue("")
                        )
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                ),
            )
        } else {
            remoteViews.setOnClickPendingIntent(
                R.id.vGame1,
                PendingIntent.getActivity(
                    context,
                    fetchRequestCode(),
                    InnerLaunchDispatchActivity.createIntent(
                        context,
                        StringDecoder.fetchValue(""),
                        StringDecoder.fetchValue(""), LaunchParams(
                            channelCode = StringDecoder.fetchValue("")
                        )
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                ),
            )
        }


        if (gameList.getOrNull(1) != null) {
            // 游戏2
            remoteViews.setOnClickPendingIntent(
                R.id.vGame2,
                PendingIntent.getActivity(
                    context,
                    fetchRequestCode(),
                    InnerLaunchDispatchActivity.createIntent(
                        context,
                        StringDecoder.fetchValue(""),
                        StringDecoder.fetchValue(""),
                        LaunchParams(
                            sonPrdId = gameList[1].prdId,
                            productName = gameList[1].productName,
                            channelCode = StringDecoder.fetchValue("")
                        )
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                ),
            )
        } else {
            remoteViews.setOnClickPendingIntent(
                R.id.vGame2,
                PendingIntent.getActivity(
                    context,
                    fetchRequestCode(),
                    InnerLaunchDispatchActivity.createIntent(
                        context,
                        StringDecoder.fetchValue(""),
                        StringDecoder.fetchValue(""),
                        LaunchParams(
                            channelCode = StringDecoder.fetchValue("")
                        )
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                ),
            )
        }


        if (gameList.getOrNull(2) != null) {
            // 游戏3
            remoteViews.setOnClickPendingIntent(
                R.id.vGame3,
                PendingIntent.getActivity(
                    context,
                    fetchRequestCode(),
                    InnerLaunchDispatchActivity.createIntent(
                        context,
                        StringDecoder.fetchValue(""),
                        StringDecoder.fetchValue(""),
                        LaunchParams(
                            sonPrdId = gameList[2].prdId,
                            productName = gameList[2].productName,
                            channelCode = StringDecoder.fetchValue("")
                        )
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                ),
            )
        } else {
            remoteViews.setOnClickPendingIntent(
                R.id.vGame3,
                PendingIntent.getActivity(
                    context,
                    fetchRequestCode(),
                    InnerLaunchDispatchActivity.createIntent(
                        context,
                        StringDecoder.fetchValue(""),
                        StringDecoder.fetchValue(""),
                        LaunchParams(
                            channelCode = StringDecoder.fetchValue("")
                        )
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT
                ),
            )
        }

        return remoteViews
    }

    private suspend fun loadIconBitmap(context: Context, url: String): Bitmap? {
        return suspendCoroutine { continuation ->
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    private var isResumed = false
                    private fun resumeWithState(resource: Bitmap?) {
                        if (isResumed) return
                        isResumed = true
                        continuation.resume(resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                        resumeWithState(null)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        resumeWithState(null)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        resumeWithState(resource)
                    }
                })
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun fetchRequestCode(): Int {
        if (requestCode > 10000) {
            requestCode = 1
        }
        return ++requestCode
    }

}
