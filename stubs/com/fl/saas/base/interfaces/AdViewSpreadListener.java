/* STAND-IN for the Mediatom (Yd) ad SDK's splash event callbacks (com.fl.saas, not served): called members only. */
package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

public interface AdViewSpreadListener extends AdViewListener {
    void onAdDisplay();

    void onAdClick(String url);

    void onAdFailed(YdError ydError);

    void onAdClose();
}
