/* STAND-IN for the Pangle (CSJ) ad SDK's splash ad (com.bytedance.sdk, not served): the click-eye members only. */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    void showSplashClickEyeView(ViewGroup container);

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    interface SplashClickEyeListener {
        void onSplashClickEyeClose();

        void onSplashClickEyeClick();

        void onSplashClickEyeReadyToShow(CSJSplashAd splashAd);
    }
}
