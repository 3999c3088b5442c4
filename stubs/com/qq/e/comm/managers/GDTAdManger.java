/* STAND-IN for the GDT (Tencent) ad SDK's manager (com.qq.e, not served): called members only, no network. */
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public final class GDTAdManger {
    GDTAdManger() {
    }

    /**
     * The SDK's "open or install a downloaded app" dialog. The stand-in has no downloaded apps, so no dialog is
     * shown and the answer is 0 (no app); the listener is never called.
     */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }

    /** The buyer id (token) for server bidding. The stand-in has no SDK session, so there is none (null). */
    public String getBuyerId(Map<String, Object> params) {
        return null;
    }
}
