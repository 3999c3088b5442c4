/*
 * STAND-IN for the Mediatom (Yd) ad SDK's reward video (com.fl.saas, not served): called members only, no
 * network. requestRewardVideo answers at once (prepared, or failed when the SDK is not initialized). Showing
 * adds a plain placeholder (a solid view with the word "Ad") over the activity, then answers in the SDK's
 * order: show, video completed, reward, close (the placeholder is removed).
 */
package com.fl.saas.ydsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fl.saas.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.base.interfaces.AdViewVideoListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.api.MediaExtraInfo;
import com.fl.saas.ydsdk.manager.YdConfig;

public class YdVideo implements MediaExtraInfo {
    private final AdViewVideoListener listener;
    private boolean ready;

    private YdVideo(AdViewVideoListener listener) {
        this.listener = listener;
    }

    public void requestRewardVideo() {
        if (!YdConfig.isInit()) {
            listener.onAdFailed(YdError.create(40001, "sdk not initialized (stand-in)"));
            return;
        }
        ready = true;
        listener.onVideoPrepared();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root != null) {
            root.addView(view);
        }
        listener.onAdShow();
        listener.onVideoCompleted();
        listener.onVideoReward(1);
        if (root != null) {
            root.removeView(view);
        }
        listener.onAdClose();
    }

    /** eCPM in fen */
    public int getECPM() {
        return 100;
    }

    @Override
    public void biddingResultUpload(boolean isWinner, int price, int secondPrice) {
    }

    public void destroy() {
        ready = false;
    }

    public static class Builder {
        private AdViewVideoListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) { return this; }
        public Builder setTimeOut(int timeOut) { return this; }
        public Builder setUserId(String userId) { return this; }
        public Builder setCustomData(String customData) { return this; }
        public Builder setAdViewVideoCheckListener(AdViewVideoCheckListener listener) { return this; }
        public Builder setVideoListener(AdViewVideoListener listener) { this.listener = listener; return this; }
        public YdVideo build() { return new YdVideo(listener); }
    }
}
