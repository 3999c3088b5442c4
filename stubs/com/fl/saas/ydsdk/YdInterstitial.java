/*
 * STAND-IN for the Mediatom (Yd) ad SDK's interstitial (com.fl.saas, not served): called members only, no
 * network. requestInterstitial answers at once (ready, or failed when the SDK is not initialized). Showing
 * adds a plain placeholder (a solid view with the word "Ad") over the activity, then answers display and,
 * when the placeholder is tapped, click and close (the placeholder is removed).
 */
package com.fl.saas.ydsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.api.MediaExtraInfo;
import com.fl.saas.ydsdk.manager.YdConfig;

public class YdInterstitial implements MediaExtraInfo {
    private final AdViewInterstitialListener listener;
    private boolean ready;

    private YdInterstitial(AdViewInterstitialListener listener) {
        this.listener = listener;
    }

    public void requestInterstitial() {
        if (!YdConfig.isInit()) {
            listener.onAdFailed(YdError.create(40001, "sdk not initialized (stand-in)"));
            return;
        }
        ready = true;
        listener.onAdReady();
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
        view.setOnClickListener(v -> {
            listener.onAdClick("stand-in");
            if (root != null) {
                root.removeView(view);
            }
            listener.onAdClosed();
        });
        if (root != null) {
            root.addView(view);
        }
        listener.onAdDisplay();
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
        private AdViewInterstitialListener listener;

        public Builder(Context context) {
        }

        public Builder setKey(String key) { return this; }
        public Builder setTimeOut(int timeOut) { return this; }
        public Builder setInterstitialListener(AdViewInterstitialListener listener) { this.listener = listener; return this; }
        public YdInterstitial build() { return new YdInterstitial(listener); }
    }
}
