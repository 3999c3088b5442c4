package com.talratra.guang.adsource.mediatomsource

/**
 * 播放器事件回调（默认空实现），由 VideoPlayerBuilder.setVideoAllCallBack 交给播放器
 */
open class PlayerEventListener {
    /** 视频已准备好，开始播放 */
    open fun onPrepared(url: String?, vararg objects: Any?) {}

    /** 播放出错 */
    open fun onPlayError(url: String?, vararg objects: Any?) {}
}
