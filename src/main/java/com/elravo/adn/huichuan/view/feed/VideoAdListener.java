package com.elravo.adn.huichuan.view.feed;

/**
 * 信息流视频的播放回调。
 */
public interface VideoAdListener {
    void onVideoStart();

    void onVideoComplete();

    void onVideoError(int code, String msg);
}
