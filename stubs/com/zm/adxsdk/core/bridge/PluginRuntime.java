/*
 * Stand-in for the AdxSdk plug-in runtime (loaded through the private Tide framework, not served).
 * No plug-in is loaded: version 0 / "".
 */
package com.zm.adxsdk.core.bridge;

public class PluginRuntime {
    private static final PluginRuntime INSTANCE = new PluginRuntime();

    public static PluginRuntime getInstance() {
        return INSTANCE;
    }

    public long getPluginVersionCode() {
        return 0;
    }

    public String getPluginVersionName() {
        return "";
    }
}
