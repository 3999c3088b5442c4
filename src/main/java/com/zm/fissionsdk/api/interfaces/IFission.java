package com.zm.fissionsdk.api.interfaces;

/**
 * 一条裂变广告：价格（分）、竞胜回传与视频播放事件。
 */
public interface IFission extends IFissionBidding {
    int getECpm();

    void onBidSuccess(String price);

    interface VideoListener {
        void onVideoComplete();

        void onVideoContinuePlay();

        void onVideoError(int code, String msg);

        void onVideoPause();

        void onVideoPlay();
    }
}
