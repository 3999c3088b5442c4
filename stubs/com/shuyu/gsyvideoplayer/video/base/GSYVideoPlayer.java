/*
 * STAND-IN: GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer, JitPack) is not served. The player view the app
 * looks up by id (full screen / small window); it is the base view, nothing more.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }
}
