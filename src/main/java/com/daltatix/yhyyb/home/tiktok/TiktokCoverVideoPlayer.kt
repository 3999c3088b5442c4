package com.daltatix.yhyyb.home.tiktok

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.daltatix.yhyyb.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.talratra.guang.adsource.mediatomsource.PlayerEventListener
import com.talratra.guang.adsource.mediatomsource.SignInRequest
import com.talratra.guang.adsource.mediatomsource.VideoPlayerBuilder
import com.talratra.guang.adsource.mediatomsource.VideoPlayerManager

/**
 * 短视频流的一格：整屏视频（ExoPlayer 播放，同一时间由 VideoPlayerManager 只留一个在播），
 * 右侧点赞/分享/反馈，底部推荐游戏的「去玩」。
 */
class TiktokCoverVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), VideoPlayerManager.Player {

    /** 格子上的操作交给宿主 */
    interface ActionCallback {
        fun onLikeClick(tiktokBean: SignInRequest, position: Int)
        fun onGamePlayClick(tiktokBean: SignInRequest, position: Int)
        fun onShareClick(tiktokBean: SignInRequest, position: Int)
        fun onTipsClick(tiktokBean: SignInRequest, position: Int)
    }

    var callback: ActionCallback? = null

    private val textureView = TextureView(context)
    private val tvLike = actionText(R.string.web2_tiktok_like)
    private val tvGamePlay = actionText(R.string.web2_tiktok_play)
    private var options = VideoPlayerBuilder()
    private var item: SignInRequest? = null
    private var player: ExoPlayer? = null

    override val playTag: String get() = options.tag
    override val playPosition: Int get() = options.playPosition

    /** 正在播放（已请求播放且未暂停） */
    val isPlaying: Boolean get() = player?.playWhenReady == true

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val actions = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        actions.addView(tvLike)
        actions.addView(actionText(R.string.web2_tiktok_share).apply { setOnClickListener { item?.let { callback?.onShareClick(it, playPosition) } } })
        actions.addView(actionText(R.string.web2_tiktok_tips).apply { setOnClickListener { item?.let { callback?.onTipsClick(it, playPosition) } } })
        actions.addView(tvGamePlay)
        addView(actions, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        tvLike.setOnClickListener { toggleLike() }
        tvGamePlay.setOnClickListener { item?.let { callback?.onGamePlayClick(it, playPosition) } }
    }

    private fun actionText(textRes: Int) = TextView(context).apply {
        setText(textRes)
        setPadding(24, 24, 24, 24)
    }

    /** VideoPlayerBuilder.into 调用：换一组选项（格子复用时先停掉旧视频） */
    fun setUp(builder: VideoPlayerBuilder) {
        if (builder.url != options.url) releasePlayback()
        options = builder
    }

    fun bindCoverItem(item: SignInRequest, position: Int) {
        this.item = item
        showLike(item)
        tvGamePlay.visibility = if (item.gameBean != null) VISIBLE else GONE
    }

    private fun showLike(item: SignInRequest) {
        tvLike.text = context.getString(if (item.liked) R.string.web2_tiktok_liked else R.string.web2_tiktok_like, item.likeCount)
    }

    private fun toggleLike() {
        val item = item ?: return
        item.liked = !item.liked
        item.likeCount += if (item.liked) 1 else -1
        showLike(item)
        callback?.onLikeClick(item, playPosition)
    }

    /** 开始播放当前选项的视频 */
    fun startPlayLogic() {
        if (options.url.isEmpty()) return
        VideoPlayerManager.instance().setCurrent(this)
        val exo = player ?: ExoPlayer.Builder(context).build().also { exo ->
            exo.setVideoTextureView(textureView)
            exo.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_READY) options.listener?.onPrepared(options.url)
                }

                override fun onPlayerError(error: PlaybackException) {
                    options.listener?.onPlayError(options.url, error)
                }
            })
            player = exo
        }
        exo.repeatMode = if (options.looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        exo.setMediaItem(MediaItem.fromUri(options.url))
        exo.prepare()
        exo.playWhenReady = true
    }

    override fun pausePlayback() {
        player?.playWhenReady = false
    }

    override fun resumePlayback() {
        player?.playWhenReady = true
    }

    override fun releasePlayback() {
        VideoPlayerManager.instance().clearCurrent(this)
        player?.release()
        player = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayback()
    }
}
