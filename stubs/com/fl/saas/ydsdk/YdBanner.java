/*
 * STAND-IN for the Mediatom (Yd) ad SDK's banner (com.fl.saas, not served): called members only, no network.
 * requestBanner answers at once with a plain placeholder view (a solid view with the word "Ad"), or failed
 * when the SDK is not initialized; the view answers exposure when attached and click when tapped.
 */
package com.fl.saas.ydsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fl.saas.base.interfaces.AdViewBannerListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.api.MediaExtraInfo;
import com.fl.saas.ydsdk.manager.YdConfig;

public class YdBanner implements MediaExtraInfo {
    private final Context context;
    private final AdViewBannerListener listener;

    private YdBanner(Context context, AdViewBannerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void requestBanner() {
        if (!YdConfig.isInit()) {
            listener.onAdFailed(YdError.create(40001, "sdk not initialized (stand-in)"));
            return;
        }
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> listener.onAdClick("stand-in"));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdExposure();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        listener.onReceived(view);
    }

    /** eCPM in fen */
    public int getECPM() {
        return 100;
    }

    @Override
    public void biddingResultUpload(boolean isWinner, int price, int secondPrice) {
    }

    public void destroy() {
    }

    public static class Builder {
        private final Context context;
        private AdViewBannerListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) { return this; }
        public Builder setTimeOut(int timeOut) { return this; }
        public Builder setExpressWidth(int width) { return this; }
        public Builder setBannerListener(AdViewBannerListener listener) { this.listener = listener; return this; }
        public YdBanner build() { return new YdBanner(context, listener); }
    }
}
