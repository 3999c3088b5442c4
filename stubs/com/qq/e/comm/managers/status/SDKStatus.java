/* STAND-IN for the GDT (Tencent) ad SDK's status (com.qq.e, not served): called members only. */
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    /** no plugin is loaded in the stand-in */
    public static int getPluginVersion() {
        return 0;
    }
}
