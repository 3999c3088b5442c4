/*
 * STAND-IN: GSYVideoPlayer's video base manager (com.github.CarGuo.GSYVideoPlayer, JitPack, not served). It keeps
 * the play state and the current / last player listener; there is no media player behind it, so
 * releaseMediaPlayer only clears the play state.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoManager {
    protected Context context;
    protected List<Object> optionModelList;
    protected String playTag;
    protected int playPosition;
    protected int bufferPoint;
    protected int currentVideoWidth;
    protected int currentVideoHeight;
    protected int lastState;
    protected int timeOut;
    protected boolean needMute;
    protected boolean needTimeOutOther;

    private VideoListener listener;
    private VideoListener lastListener;

    /** Puts the play state back to its defaults (no tag, no position, 8 s time-out). */
    protected void init() {
        optionModelList = new ArrayList<>();
        playTag = "";
        playPosition = -22;
        timeOut = 8000;
        releaseMediaPlayer();
    }

    public VideoListener getListener() {
        return listener;
    }

    public VideoListener getLastListener() {
        return lastListener;
    }

    /** The listener set before becomes the last listener. */
    public void setListener(VideoListener listener) {
        if (this.listener != null && this.listener != listener) {
            this.lastListener = this.listener;
        }
        this.listener = listener;
    }

    public void releaseMediaPlayer() {
        bufferPoint = 0;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        lastState = 0;
    }
}
