/*
 * STAND-IN for the Mediatom (Yd) ad SDK's splash (com.fl.saas, not served): called members only, no network.
 * requestSpread answers at once with a placeholder ad (onADLoaded), or onAdFailed when the SDK is not
 * initialized. Showing adds a plain placeholder (a solid
 * view with the word "Ad") to the container and answers display; after the time it closes (the view is
 * removed) and answers close.
 */
package com.fl.saas.ydsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fl.saas.base.interfaces.AdViewSpreadListener;
import com.fl.saas.base.interfaces.SpreadLoadListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.api.MediaExtraInfo;
import com.fl.saas.ydsdk.manager.YdConfig;

public class YdSpread implements MediaExtraInfo {
    private final Builder builder;
    private boolean destroyed;

    private YdSpread(Builder builder) {
        this.builder = builder;
    }

    public void requestSpread() {
        if (!YdConfig.isInit()) {
            if (builder.spreadListener != null) {
                builder.spreadListener.onAdFailed(YdError.create(40001, "no fill (stand-in)"));
            }
            return;
        }
        if (builder.loadListener != null) {
            builder.loadListener.onADLoaded(new SpreadLoadListener.SpreadAd() {
                @Override
                public boolean isAdReady() {
                    return !destroyed;
                }

                @Override
                public void show(Activity activity, ViewGroup container) {
                    TextView view = new TextView(activity);
                    view.setText("Ad");
                    view.setGravity(Gravity.CENTER);
                    view.setTextColor(Color.WHITE);
                    view.setBackgroundColor(Color.DKGRAY);
                    container.addView(view);
                    AdViewSpreadListener l = builder.spreadListener;
                    if (l != null) {
                        l.onAdDisplay();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        container.removeView(view);
                        if (l != null) {
                            l.onAdClose();
                        }
                    }, 3000);
                }
            });
        }
    }

    /** eCPM in fen */
    public int getECPM() {
        return 100;
    }

    @Override
    public void biddingResultUpload(boolean isWinner, int price, int secondPrice) {
    }

    public void destroy() {
        destroyed = true;
    }

    public static class Builder {
        private SpreadLoadListener loadListener;
        private AdViewSpreadListener spreadListener;

        public Builder(Context context) {
        }

        public Builder setAcceptedSize(int width, int height) { return this; }
        public Builder setKey(String key) { return this; }
        public Builder setTimeOut(int timeOut) { return this; }
        public Builder setSpreadLoadListener(SpreadLoadListener listener) { loadListener = listener; return this; }
        public Builder setSpreadListener(AdViewSpreadListener listener) { spreadListener = listener; return this; }
        public YdSpread build() { return new YdSpread(this); }
    }
}
