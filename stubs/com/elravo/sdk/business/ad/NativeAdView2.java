/*
 * Stand-in for the elravo ad SDK's native-ad badge view (an ad network renderer,
 * not rebuilt here). An empty FrameLayout.
 */
package com.elravo.sdk.business.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView2 extends FrameLayout {
    private Object nativeAd;

    public NativeAdView2(Context context) {
        super(context);
    }

    public void setNativeAd(Object nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void destroy() {
        nativeAd = null;
        removeAllViews();
    }
}
