/*
 * Callback for load success, or failure with a code and message, plus int constants naming states
 * from idle to shown.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface LoaderCallback {
    void onLoaded();
    void onFailed(int code, String message);

    interface LoaderState{
        int STATE_IDLE = 0;
        int STATE_LOADING = 1;
        int STATE_READY = 2;
        int STATE_SHOWN = 3;

    }

}
