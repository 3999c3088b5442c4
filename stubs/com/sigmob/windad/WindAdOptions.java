/* STAND-IN for the Sigmob ad SDK's init options (com.sigmob, not served). */
package com.sigmob.windad;

public final class WindAdOptions {
    final String appId;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
    }
}
