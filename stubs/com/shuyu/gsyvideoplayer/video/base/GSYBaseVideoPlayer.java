/*
 * STAND-IN: GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer, JitPack) is not served. The app only moves the player
 * view inside its FrameLayout parent (layout params), so the stand-in is that view.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
