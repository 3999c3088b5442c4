/* STAND-IN for the Noah (HuiChuan) ad SDK's splash (com.elravo.api, not served): getAd answers at once with a
 * placeholder (onAdLoaded), or onAdError when NoahAd.failNextLoads was set; showSplashAd adds a plain "Ad" view,
 * reports onAdShown and, on the next main-looper turn, onAdTimeOver; no network. */
package com.elravo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elravo.replace.ISplashRewardListener;

import java.util.Map;

public class SplashAd extends NoahAd {

    public interface AdListener {
        void onAdClicked(SplashAd ad);

        void onAdError(AdError error);

        void onAdExtraStat(int eventId, String arg, Map<String, String> args);

        void onInterceptClick(int type, Map<String, String> args);

        void onAdReward(ISplashRewardListener rewardListener);

        void onAdLoaded(SplashAd ad);

        void onAdShown(SplashAd ad);

        void onAdSkip(SplashAd ad);

        void onAdTimeOver(SplashAd ad);

        void onSplashLpShow(boolean show);
    }

    private final AdListener listener;
    private final NativeAd nativeAd;

    private SplashAd(String slotKey, AdListener listener) {
        super(slotKey);
        this.listener = listener;
        this.nativeAd = null;
    }

    public static void getAd(Context context, RequestInfo requestInfo, String slotKey, AdListener listener) {
        if (listener == null) {
            return;
        }
        if (takeFailure()) {
            listener.onAdError(noFill());
            return;
        }
        listener.onAdLoaded(new SplashAd(slotKey, listener));
    }

    /** the native ad behind the splash; the stand-in has none */
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void showSplashAd(ViewGroup container) {
        if (container != null) {
            TextView view = new TextView(container.getContext());
            view.setText("Ad");
            container.addView(view);
        }
        listener.onAdShown(this);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdTimeOver(this));
    }
}
