package com.daltatix.yhyyb.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogEmbedGameWinningIdeaV2Binding
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameEntryConfig
import com.talratra.guang.adsource.mediatomsource.ImageLoader2
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.ProductItem
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class EmbedGameWinningIdeaV2Dialog(
    context: Context, private val winningIdeaPopGameBean: GameEntryConfig,
    private val frame2MaskLocation: IntArray, private val frame2MaskW: Int, private val frame2MaskH: Int
) : FullScreenPopupView(context), LifecycleEventObserver {


    companion object {
        private var weakDialog: WeakReference<BasePopupView>? = null

        /** 清掉已关闭（或随页面销毁）的弹窗引用，免得 isShowing/show 被旧引用卡住；可重复调用 */
        fun preload() {
            if (weakDialog?.get()?.isDismiss != false) weakDialog = null
        }
        fun isShowing(): Boolean {
            return weakDialog != null
        }

        fun dismissWeakDialog() {
            weakDialog ?: return
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

        fun show29(
            context: Context, gameBean: GameEntryConfig,
            frame2MaskLocation: IntArray, frame2MaskW: Int, frame2MaskH: Int
        ) {
            if (weakDialog != null) {
                dismissWeakDialog()
            }
            val show = PopupFactory.PopupBuilder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .animationDuration(0)
                .hasShadowBg(false)
                .asCustom(
                    EmbedGameWinningIdeaV2Dialog(
                        context, gameBean
                        , frame2MaskLocation, frame2MaskW, frame2MaskH
                    )
                ).show()
            weakDialog = WeakReference(show)
        }
    }

    private val maxFrame = 4
    private var currentFrame = 1

    private val bgPlayer by lazy {
        ExoPlayer.Builder(context).build()
    }
    private val mediaItems: List<MediaItem>
    private val player by lazy {
        ExoPlayer.Builder(context).build()
    }
    private var binding: DialogEmbedGameWinningIdeaV2Binding? = null

    init {
        mediaItems = listOf(
            MediaItem.fromUri(
                StringHelper.fetchValue(
                    ""
                ) + context.packageName + StringHelper.fetchValue("")
            ),
            MediaItem.fromUri(
                StringHelper.fetchValue(
                    ""
                ) + context.packageName + StringHelper.fetchValue("")
            ),
            MediaItem.fromUri(
                StringHelper.fetchValue(
                    ""
                ) + context.packageName + StringHelper.fetchValue("")
            )
        )
    }

    private val playerListener = object : Player.Listener {

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            val index = mediaItems.indexOfFirst {
                it.localConfiguration != null &&
                        it.localConfiguration?.uri == mediaItem?.localConfiguration?.uri
            }
            if (index < 0 || index + 1 > maxFrame - 1) {
                return
            }
            currentFrame = index + 1
            switchNext()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                currentFrame = 4
                switchNext()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            dismissWeakDialog()
        }

    }
    private var delay2ForceEnterGameRunnable: Runnable? = null
    private var delay2ForceEnterGameInfo: ProductItem? = null

    private fun pause() {
        bgPlayer.pause()
        player.pause()
    }

    private fun release() {
        bgPlayer.release()
        player.removeListener(playerListener)
        player.release()
    }

    private fun resume() {
        bgPlayer.playWhenReady = true
        player.playWhenReady = true
    }

    private fun stopAndPlayNext() {
        if (currentFrame <= maxFrame) {
            currentFrame += 1
            if (currentFrame == maxFrame) {
                if (player.playWhenReady) {
                    player.playWhenReady = false
                }
            } else {
                player.seekToNextWindow()
            }
        }
        switchNext()
    }

    private fun go2GameWithStyleA(product: ProductItem, autoTrigger: Boolean = false) {
        EventReporter.track(
            StringHelper.fetchValue("")
                    + product.prdId + StringHelper.fetchValue("") + product.productName
        )
        AppWidgetUpdater.getInstance().saveGame(product.prdId, product.productName)
        AppWidgetUpdater.getInstance().isEnabled = true
        dismissWeakDialog()
        if (autoTrigger) {
            EventReporter.event(StringHelper.fetchValue(""))
                .putString(
                    StringHelper.fetchValue(""), StringHelper.fetchValue("")
                )
                .putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                .putInt(StringHelper.fetchValue(""), 1)
                .putString(StringHelper.fetchValue(""), product.prdId)
                .putString(StringHelper.fetchValue(""), product.productName)
                .send()
        } else {
            EventReporter.event(StringHelper.fetchValue(""))
                .putString(
                    StringHelper.fetchValue(""), StringHelper.fetchValue("")
                )
                .putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                .putString(StringHelper.fetchValue(""), product.prdId)
                .putString(StringHelper.fetchValue(""), product.productName)
                .send()
        }
    }

    private fun styleA(enterGame: Boolean, product: ProductItem) {
        val binding = binding ?: return
        val ivGameStyleA = binding.ivGameStyleA
        ImageLoader2.load(ivGameStyleA, product.pictureUrl)
        if (enterGame) {
            binding.ivCloseStyleA.visibility = View.GONE
            ClickUtils.applySingleDebouncing(binding.ivGameStyleA) {
                delay2ForceEnterGameRunnable?.let {
                    ThreadUtils.getMainHandler().removeCallbacks(it)
                }
                go2GameWithStyleA(product)
            }
        } else {
            binding.ivCloseStyleA.visibility = View.VISIBLE
            binding.ivCloseStyleA.setOnClickListener {
                dismissWeakDialog()
                EventReporter.event(StringHelper.fetchValue(""))
                    .putString(
                        StringHelper.fetchValue(""),
                        StringHelper.fetchValue("")
                    )
                    .putString(
                        StringHelper.fetchValue(""),
                        StringHelper.fetchValue("")
                    )
                    .putString(StringHelper.fetchValue(""), product.prdId)
                    .putString(StringHelper.fetchValue(""), product.productName)
                    .send()
            }
            ClickUtils.applySingleDebouncing(binding.ivGameStyleA) {
                go2GameWithStyleA(product)
            }
        }

    }

    private fun styleB(gameList: List<ProductItem>) {
        val binding = binding ?: return
        binding.clGameStyleB.ivCloseStyleB.setOnClickListener {
            dismissWeakDialog()
            EventReporter.event(StringHelper.fetchValue(""))
                .putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                .putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                .putString(StringHelper.fetchValue(""),
                    gameList.joinToString(StringHelper.fetchValue("")) { pd ->
                        pd.prdId
                    })
                .putString(StringHelper.fetchValue(""),
                    gameList.joinToString(StringHelper.fetchValue("")) { pd -> pd.productName })
                .send()
        }
        val adapter = EmbedGameWinningIdeaV2GameAdapter()
        binding.clGameStyleB.rvGameListStyleB.layoutManager = LinearLayoutManager(context)
        binding.clGameStyleB.rvGameListStyleB.adapter = adapter
        val itemHeight = SizeUtils.dimenToPx(context, R.dimen.wan_dp_149)
        val dividerHeight = SizeUtils.dimenToPx(context, R.dimen.wan_dp_2)
        var height = itemHeight * gameList.size + dividerHeight
        val max = SizeUtils.dimenToPx(context, R.dimen.wan_dp_450)
        if (height >= max) {
            height = max
        }
        (binding.clGameStyleB.vGameListStyleB.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = height
            binding.clGameStyleB.vGameListStyleB.layoutParams = it
        }
        adapter.setOnItemClickListener { _, view, position ->
            if (!DebouncingUtils.isValid(view, 800L)) {
                return@setOnItemClickListener
            }
            val product = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            EventReporter.track(StringHelper.fetchValue("")
                    + product.prdId + StringHelper.fetchValue("") + product.productName)
            AppWidgetUpdater.getInstance().saveGame(product.prdId, product.productName)
            AppWidgetUpdater.getInstance().isEnabled = true
            dismissWeakDialog()
            EventReporter.event(StringHelper.fetchValue(""))
                .putString(
                    StringHelper.fetchValue(""), StringHelper.fetchValue("")
                )
                .putString(
                    StringHelper.fetchValue(""),
                    StringHelper.fetchValue("")
                )
                .putString(StringHelper.fetchValue(""), product.prdId)
                .putString(StringHelper.fetchValue(""), product.productName)
                .send()
        }
        adapter.setNewInstance(ArrayList<ProductItem>().apply {
            addAll(gameList)
        })
    }

    private fun switchNext() {
        val binding = binding
        when (currentFrame) {
            1 -> {
                // no-op
            }

            2 -> {
                binding?.cl1?.visibility = View.GONE
                binding?.cl2?.visibility = View.VISIBLE
                binding?.cl3?.visibility = View.GONE
                binding?.clGameStyleA?.visibility = View.GONE
                binding?.clGameStyleB?.root?.visibility = View.GONE
            }

            3 -> {
                binding?.cl1?.visibility = View.GONE
                binding?.cl2?.visibility = View.GONE
                binding?.cl3?.visibility = View.VISIBLE
                binding?.clGameStyleA?.visibility = View.GONE
                binding?.clGameStyleB?.root?.visibility = View.GONE
            }

            4 -> {
                binding?.cl1?.visibility = View.GONE
                binding?.cl2?.visibility = View.GONE
                binding?.cl3?.visibility = View.GONE
                if (winningIdeaPopGameBean.isTypeTwo()) {
                    binding?.clGameStyleB?.root?.visibility = View.VISIBLE
                    binding?.clGameStyleA?.visibility = View.GONE
                } else {
                    binding?.clGameStyleB?.root?.visibility = View.GONE
                    binding?.clGameStyleA?.visibility = View.VISIBLE
                    if (winningIdeaPopGameBean.isEnterGame()) {
                        delay2ForceEnterGameInfo = winningIdeaPopGameBean.gameList[0]
                        delay2ForceEnterGameRunnable = Runnable {
                            delay2ForceEnterGameInfo?.let { product ->
                                go2GameWithStyleA(product, true)
                            }
                        }
                        ThreadUtils.runOnUiThreadDelayed(delay2ForceEnterGameRunnable, 1000)
                    }
                }
            }
        }
    }

    override fun beforeDismiss() {
        super.beforeDismiss()
        delay2ForceEnterGameRunnable?.let {
            ThreadUtils.getMainHandler().removeCallbacks(it)
        }
        (context as? FragmentActivity)?.lifecycle?.removeObserver(this)
        release()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        if (winningIdeaPopGameBean.isTypeTwo()) {
            EventReporter.event(StringHelper.fetchValue(""))
                .putString(
                    StringHelper.fetchValue(""), StringHelper.fetchValue("")
                )
                .putString(StringHelper.fetchValue(""),
                    winningIdeaPopGameBean.gameList.joinToString(StringHelper.fetchValue("")) { pd ->
                        pd.prdId
                    })
                .putString(StringHelper.fetchValue(""),
                    winningIdeaPopGameBean.gameList.joinToString(StringHelper.fetchValue("")) { pd -> pd.productName })
                .send()
        } else {
            val product = winningIdeaPopGameBean.gameList.getOrNull(0)
            EventReporter.event(StringHelper.fetchValue(""))
                .putString(
                    StringHelper.fetchValue(""), StringHelper.fetchValue("")
                )
                .putString(StringHelper.fetchValue(""), product?.prdId ?: "")
                .putString(StringHelper.fetchValue(""), product?.productName ?: "")
                .send()
        }
    }

    override fun onCreate() {
        super.onCreate()
        (context as? FragmentActivity)?.lifecycle?.addObserver(this)
        val binding = DialogEmbedGameWinningIdeaV2Binding.bind(contentView).apply {
            binding = this
            if (winningIdeaPopGameBean.isTypeTwo()) {
                styleB(winningIdeaPopGameBean.gameList)
            } else {
                styleA(winningIdeaPopGameBean.isEnterGame(), winningIdeaPopGameBean.gameList[0])
            }
            frame2MaskView.setRect(
                frame2MaskLocation.getOrNull(0) ?: 0,
                frame2MaskLocation.getOrNull(1) ?: 0, frame2MaskW, frame2MaskH
            )
            val rect = frame2MaskView.rect
            (ivArrow.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.marginStart = rect.centerX().toInt()
            }
            bgPlayer.setMediaItem(
                MediaItem.fromUri(
                    StringHelper.fetchValue(
                        ""
                    ) + context.packageName + StringHelper.fetchValue("")
                )
            )
            bgPlayer.prepare()
            bgPlayer.play()
            player.addMediaItems(mediaItems)
            player.prepare()
            player.addListener(playerListener)
            player.play()
            cl1.setOnClickListener {
                stopAndPlayNext()
            }
            cl2.setOnClickListener {
                stopAndPlayNext()
            }
            cl3.setOnClickListener {
                stopAndPlayNext()
            }
        }
        AdRewardManager.getInstance().markAdBlocked()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_embed_game_winning_idea_v2
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                release()
            }

            else -> {

            }
        }
    }

}
