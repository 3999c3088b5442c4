/* STAND-IN for the Mediatom (Yd) ad SDK's reward check callback (com.fl.saas, not served). */
package com.fl.saas.base.interfaces;

public interface AdViewVideoCheckListener {
    void onVideoCheckReward(String data);
}
