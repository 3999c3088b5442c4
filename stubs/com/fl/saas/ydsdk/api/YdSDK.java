/*
 * STAND-IN for the Mediatom (Yd) ad SDK's entry (com.fl.saas, not served): no network. loadMixNative answers at
 * once with onAdFailed (the stand-in has no native ad to refresh with).
 */
package com.fl.saas.ydsdk.api;

import android.app.Activity;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.config.exception.YdError;

public final class YdSDK {

    private YdSDK() {
    }

    public static void loadMixNative(Activity activity, AdParams params, NativeLoadListener listener) {
        listener.onAdFailed(YdError.create(20402, "no ad fill"));
    }
}
