/*
 * Stand-in for the Huichuan (UC) ad SDK's landing-page controller (the ad network's UI,
 * not rebuilt here). Holds only the shared video-view reference the launcher sets.
 */
package com.elravo.adn.huichuan.webview;

import com.elravo.adn.huichuan.view.feed.FeedVideoView;

import java.lang.ref.WeakReference;

public class BrowserActivityImp {
    /** 落地页可复用的信息流视频 View（弱引用）。 */
    public static WeakReference<FeedVideoView> mVideoViewRef;
}
