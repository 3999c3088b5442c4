package com.elravo.api;

/**
 * 由媒体方自己播放的视频素材（SDK 只给出播放地址与上报）。
 */
public interface CustomizeVideo {
    String getVideoUrl();
}
