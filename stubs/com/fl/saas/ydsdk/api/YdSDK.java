/*
 * STAND-IN for the Mediatom (Yd) ad SDK's entry (com.fl.saas, not served): no network. loadMixNative answers at
 * once with a placeholder template (express) native ad, or onAdFailed when the SDK is not initialized. The
 * placeholder's media view is a plain view with the word "Ad"; prepare answers impressed and a tap on the
 * media view answers clicked.
 */
package com.fl.saas.ydsdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeEventListener;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.api.mixNative.NativeMaterial;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.base.manager.MixNativeManager;
import com.fl.saas.base.widget.AdInfo;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.manager.YdConfig;

public final class YdSDK {

    private YdSDK() {
    }

    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        if (!YdConfig.isInit()) {
            listener.onAdFailed(YdError.create(20402, "no ad fill"));
            return;
        }
        listener.onNativeAdLoaded(new PlaceholderNativeAd(context));
    }

    private static final class PlaceholderNativeAd implements NativeAd {
        private final TextView mediaView;
        private NativeEventListener listener;
        private NativeAdView container;

        PlaceholderNativeAd(Context context) {
            mediaView = new TextView(context);
            mediaView.setText("Ad");
            mediaView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(container);
                }
            });
        }

        @Override public boolean isShakeType() { return false; }
        @Override public boolean isNativeExpress() { return true; }
        @Override public void renderAdContainer(NativeAdView container, View renderView) { this.container = container; }

        @Override
        public void prepare(NativePrepareInfo prepareInfo) {
            if (listener != null) {
                listener.onAdImpressed(container);
            }
        }

        @Override public void onPause() { }
        @Override public void onResume() { }
        @Override public void setNativeEventListener(NativeEventListener listener) { this.listener = listener; }
        @Override public AdInfo getAdInfo() { return null; }
        @Override public int getECPM() { return 0; }
        @Override public NativeMaterial getAdMaterial() { return () -> mediaView; }
        @Override public NativeAd getCycleNativeAd() { return null; }
        @Override public String getReqId() { return null; }
        @Override public void setCanRefresh(boolean canRefresh) { }
        @Override public void setNativeAdParams(AdParams adParams) { }
        @Override public void biddingResultUpload(boolean isWin, int price, int reason) { }
        @Override public void onDetachedVideo() { }
        @Override public void destroy() { listener = null; }
        @Override public void release() { }
        @Override public void setOnNativeReleaseListener(MixNativeManager.OnNativeReleaseListener listener) { }
    }
}
