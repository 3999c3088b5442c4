/* STAND-IN for the Noah (HuiChuan) ad SDK's test plug-in (a debug tool, not served): ad events are not collected. */
package com.elravo.api;

import com.elravo.sdk.business.engine.AdRequest;

public class SdkTestPlug {
    private static final SdkTestPlug INSTANCE = new SdkTestPlug();

    public static SdkTestPlug getInstance() {
        return INSTANCE;
    }

    public void addAdEvent(AdRequest request, int eventType) {
    }
}
