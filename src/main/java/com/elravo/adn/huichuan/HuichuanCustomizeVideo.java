package com.elravo.adn.huichuan;

import androidx.annotation.NonNull;

import com.elravo.adn.huichuan.data.AdInfo2;
import com.elravo.api.CustomizeVideo;

/**
 * 汇川广告交给媒体方自己播放的视频。
 */
public class HuichuanCustomizeVideo implements CustomizeVideo {
    @NonNull
    private final AdInfo2 adInfo;
    private final String videoUrl;

    public HuichuanCustomizeVideo(@NonNull AdInfo2 adInfo, String videoUrl) {
        this.adInfo = adInfo;
        this.videoUrl = videoUrl;
    }

    @NonNull
    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }
}
