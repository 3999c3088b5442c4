/* STAND-IN for the Mediatom (Yd) ad SDK's splash load callback (com.fl.saas, not served): called members only. */
package com.fl.saas.base.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

public interface SpreadLoadListener {
    void onADLoaded(SpreadAd spreadAd);

    interface SpreadAd {
        boolean isAdReady();

        void show(Activity activity, ViewGroup container);
    }
}
