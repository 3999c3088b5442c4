/*
 * Holds a process-wide player manager that getInstance builds lazily. Static helpers forward
 * pause, resume, mute and completion to that manager's current listener when one is set. The
 * fullscreen helpers look for a FULL_ID view under the activity's content view. copyWith builds a
 * second manager from the shared one's fields with its own listener, and setInstance replaces the
 * shared manager.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class VideoManager extends BaseVideoManager {
    /**
     * The manager carries a context field, and this annotation silences the lint warning about
     * keeping it in a static field.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static VideoManager instance;
    public static final int FULL_ID = com.shuyu.gsyvideoplayer.R.id.full_id;
    public static final int SMALL_ID = com.shuyu.gsyvideoplayer.R.id.small_id;
    public static String TAG = "GSYVideoManager";

    /**
     * Private, so managers come only from getInstance or copyWith, and each one runs init when it
     * is built.
     */
    private VideoManager() {
        init();
    }

    /**
     * Returns true whenever a FULL_ID view exists under the content view, whether or not a last
     * listener receives onBackFullscreen. false means nothing was changed.
     */
    public static boolean exitFullscreenIfShowing(Context context) {
        Activity findActivity = VideoUtils.findActivity(context);
        if (((ViewGroup) findActivity.findViewById(android.R.id.content)).findViewById(FULL_ID) != null) {
            VideoUtils.exitFullscreenUi(context);
            VideoManager videoManager = getInstance();
            // This notifies the last listener, not the current one that the other helpers use.
            if (videoManager.getLastListener() != null) {
                getInstance().getLastListener().onBackFullscreen();
                return true;
            }
            return true;
        }
        return false;
    }

    public static synchronized void setInstance(VideoManager videoManager) {
        synchronized (VideoManager.class) {
            instance = videoManager;
        }
    }

    /**
     * Creates the manager on first use. Every path takes the class lock, so concurrent first calls
     * still build only one manager; setInstance can still replace it afterwards.
     */
    public static synchronized VideoManager getInstance() {
        VideoManager videoManager;
        synchronized (VideoManager.class) {
            if (instance == null) {
                synchronized (VideoManager.class) {
                    if (instance == null) {
                        instance = new VideoManager();
                    }
                }
            }
            videoManager = instance;
        }
        return videoManager;
    }

    public static boolean hasFullscreenView(Activity activity) {
        GSYVideoPlayer gSYVideoPlayer = null;
        // True only when a FULL_ID view exists. That view must be a GSYVideoPlayer, or the cast
        // throws ClassCastException.
        View findViewById = ((ViewGroup) VideoUtils.findActivity(activity).findViewById(android.R.id.content)).findViewById(FULL_ID);
        if (findViewById != null) {
            gSYVideoPlayer = (GSYVideoPlayer) findViewById;
        }
        return gSYVideoPlayer != null;
    }

    /**
     * Each forwarder skips the call when no current listener is set, and calling it may create the
     * shared manager as a side effect.
     */
    public static void onPause() {
        VideoManager videoManager = getInstance();
        if (videoManager.getListener() != null) {
            getInstance().getListener().onVideoPause();
        }
    }

    public static void onResume() {
        VideoManager videoManager = getInstance();
        if (videoManager.getListener() != null) {
            getInstance().getListener().onVideoResume();
        }
    }

    public static void setMute(boolean z) {
        VideoManager videoManager = getInstance();
        if (videoManager.getListener() != null) {
            getInstance().getListener().setMute(z);
        }
    }

    public static void releaseCurrent() {
        VideoManager videoManager = getInstance();
        if (videoManager.getListener() != null) {
            // Completion goes to the listener before the player is released, and the release
            // happens even when there is no listener.
            getInstance().getListener().onCompletion();
        }
        getInstance().releaseMediaPlayer();
    }

    // Creates a separate manager that shares the current instance's state but reports to another listener.
    public static synchronized VideoManager copyWith(VideoListener videoListener) {
        VideoManager videoManager;
        synchronized (VideoManager.class) {
            videoManager = new VideoManager();
            // instance is read directly, so getInstance or setInstance must have run first; a null
            // instance throws NullPointerException. Fields are copied as references, so objects
            // such as optionModelList and context are shared. The new manager is not stored as the
            // shared instance.
            videoManager.bufferPoint = instance.bufferPoint;
            videoManager.optionModelList = instance.optionModelList;
            videoManager.playTag = instance.playTag;
            videoManager.currentVideoWidth = instance.currentVideoWidth;
            videoManager.currentVideoHeight = instance.currentVideoHeight;
            videoManager.context = instance.context;
            videoManager.lastState = instance.lastState;
            videoManager.playPosition = instance.playPosition;
            videoManager.timeOut = instance.timeOut;
            videoManager.needMute = instance.needMute;
            videoManager.needTimeOutOther = instance.needTimeOutOther;
            videoManager.setListener(videoListener);
        }
        return videoManager;
    }
}
