package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.home.tiktok.TiktokCoverVideoPlayer

/**
 * 播放器选项：收集后由 into() 交给播放器
 */
class VideoPlayerBuilder {
    var url: String = ""
        private set
    var title: String = ""
        private set
    var tag: String = ""
        private set
    var playPosition: Int = -1
        private set
    var looping = false
        private set
    var autoPlay = false
        private set
    var cache = false
        private set
    var needLockFull = false
        private set
    var showFullAnimation = false
        private set
    var needShowWifiTip = false
        private set
    var isTouchWidget = false
        private set
    var listener: PlayerEventListener? = null
        private set

    fun setUrl(url: String) = apply { this.url = url }
    fun setTitle(title: String) = apply { this.title = title }
    fun setTag(tag: String) = apply { this.tag = tag }
    fun setPlayPosition(position: Int) = apply { this.playPosition = position }
    fun setLooping(looping: Boolean) = apply { this.looping = looping }
    fun setAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }
    fun setCache(cache: Boolean) = apply { this.cache = cache }
    fun setNeedLockFull(lock: Boolean) = apply { this.needLockFull = lock }
    fun setShowFullAnimation(show: Boolean) = apply { this.showFullAnimation = show }
    fun setNeedShowWifiTip(show: Boolean) = apply { this.needShowWifiTip = show }
    fun setIsTouchWiget(touch: Boolean) = apply { this.isTouchWidget = touch }
    fun setVideoAllCallBack(listener: PlayerEventListener) = apply { this.listener = listener }

    fun into(player: TiktokCoverVideoPlayer) {
        player.setUp(this)
    }
}
