/*
 * Player event listener attached to each video player in the feed list; its prepared and error
 * hooks only forward to the base listener.
 */
package com.daltatix.yhyyb.home.tiktok

import com.talratra.guang.adsource.mediatomsource.PlayerEventListener

class PlayerEventAdapter : PlayerEventListener() {
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
    }
}
