/* STAND-IN for the Mediatom (Yd) ad SDK's native-ad event callbacks (com.fl.saas, not served): called members only. */
package com.fl.saas.api.mixNative;

import com.fl.saas.config.exception.YdError;

public interface NativeEventListener {
    void onAdClicked(NativeAdView nativeAdView);

    void onAdImpressed(NativeAdView nativeAdView);

    void onAdClose(NativeAdView nativeAdView);

    void onAdFailed(NativeAdView nativeAdView, YdError error);

    void onAdVideoStart(NativeAdView nativeAdView);

    void onAdVideoProgress(NativeAdView nativeAdView, long progress);

    void onAdVideoEnd(NativeAdView nativeAdView);
}
