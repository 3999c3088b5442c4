/*
 * STAND-IN: GSYVideoPlayer's player listener (com.github.CarGuo.GSYVideoPlayer, JitPack, not served): what the
 * video manager tells the current player view.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface VideoListener {
    void onCompletion();

    void onVideoPause();

    void onVideoResume();

    void setMute(boolean mute);

    void onBackFullscreen();
}
