/*
 * Stand-in for the Huichuan (UC) ad SDK's feed video player view (the ad network's renderer,
 * not rebuilt here). An empty FrameLayout that keeps its settings; no video is played.
 */
package com.elravo.adn.huichuan.view.feed;

import android.content.Context;
import android.widget.FrameLayout;

public class FeedVideoView extends FrameLayout {
    private Object adInfo;
    private String videoUrl;
    private String coverUrl;
    private boolean showProgress;
    private boolean shakeEnabled;
    private boolean mute;
    private int autoPlayConfig;
    private Object videoAdListener;

    public FeedVideoView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setData(Object adInfo, String videoUrl, String coverUrl) {
        this.adInfo = adInfo;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        this.shakeEnabled = shakeEnabled;
    }

    public void setVideoAdListener(Object videoAdListener) {
        this.videoAdListener = videoAdListener;
    }

    /** 素材宽高比例与竖版展示比例。 */
    public void setSize(int width, int height, double verticalDisplayRate) {
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAutoPlayConfig(int autoPlayConfig) {
        this.autoPlayConfig = autoPlayConfig;
    }

    public void release() {
        removeAllViews();
    }
}
