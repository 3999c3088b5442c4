/*
 * Stand-in for the AdxSdk plug-in's load-manager lookup (plug-in not served).
 * No plug-in is loaded, so there is no load manager.
 */
package com.zm.adxsdk.bootstrap;

import com.zm.adxsdk.protocol.api.interfaces.IWfLoadManager;

public final class LoadManagerProvider {
    private LoadManagerProvider() {
    }

    public static IWfLoadManager getLoadManager() {
        return null;
    }
}
