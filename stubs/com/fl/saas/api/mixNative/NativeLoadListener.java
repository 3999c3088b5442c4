/* STAND-IN for the Mediatom (Yd) ad SDK's native-ad load callback (com.fl.saas, not served): called members only. */
package com.fl.saas.api.mixNative;

import com.fl.saas.config.exception.YdError;

public interface NativeLoadListener {
    void onAdFailed(YdError ydError);

    void onNativeAdLoaded(NativeAd nativeAd);
}
