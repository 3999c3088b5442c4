/* STAND-IN for the Mediatom (Yd) ad SDK's native-ad prepare info (com.fl.saas, not served): the showing activity. */
package com.fl.saas.api.mixNative;

import android.app.Activity;

public class NativePrepareInfo {
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
