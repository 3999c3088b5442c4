/* STAND-IN for the Mediatom (Yd) ad SDK's banner callbacks (com.fl.saas, not served). */
package com.fl.saas.base.interfaces;

import android.view.View;

import com.fl.saas.config.exception.YdError;

public interface AdViewBannerListener {
    void onReceived(View view);

    void onAdClick(String url);

    void onAdExposure();

    void onClosed();

    void onAdFailed(YdError error);
}
