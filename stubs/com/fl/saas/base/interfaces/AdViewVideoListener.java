/* STAND-IN for the Mediatom (Yd) ad SDK's reward video callbacks (com.fl.saas, not served). */
package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

public interface AdViewVideoListener {
    void onAdClick(String key);

    void onAdClose();

    void onAdFailed(YdError error);

    void onAdShow();

    void onSkipVideo();

    void onVideoCompleted();

    void onVideoPrepared();

    void onVideoReward(double amount);
}
