/* STAND-IN for the Mediatom (Yd) ad SDK's interstitial callbacks (com.fl.saas, not served). */
package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

public interface AdViewInterstitialListener {
    void onAdReady();

    void onAdClick(String logId);

    void onAdFailed(YdError ydError);

    void onAdClosed();

    void onAdDisplay();
}
