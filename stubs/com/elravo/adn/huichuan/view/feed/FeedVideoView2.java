/*
 * Stand-in for the Huichuan (UC) ad SDK's feed video container (the ad network's renderer,
 * not rebuilt here). Holds one FeedVideoView and forwards settings to it.
 */
package com.elravo.adn.huichuan.view.feed;

import android.content.Context;
import android.widget.FrameLayout;

public class FeedVideoView2 extends FrameLayout {
    private FeedVideoView videoView;
    private boolean autoDestroyVideo;

    public FeedVideoView2(Context context) {
        super(context);
    }

    public void setVideoView(FeedVideoView videoView) {
        removeAllViews();
        this.videoView = videoView;
        if (videoView != null) {
            addView(videoView);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }

    public void setAutoDestroyVideo(boolean autoDestroyVideo) {
        this.autoDestroyVideo = autoDestroyVideo;
    }

    public void setAutoPlayConfig(int autoPlayConfig) {
        if (videoView != null) {
            videoView.setAutoPlayConfig(autoPlayConfig);
        }
    }

    public void setVideoAdListener(Object listener) {
        if (videoView != null) {
            videoView.setVideoAdListener(listener);
        }
    }

    public void setMute(boolean mute) {
        if (videoView != null) {
            videoView.setMute(mute);
        }
    }
}
