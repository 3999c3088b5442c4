/*
 * Stand-in for the OceanEngine (Juliang) attribution SDK's init configuration (not served): keeps
 * what the app sets; the wait for device ids before attributing is the SDK's default.
 */
package com.talratra.guang.adsource.mediatomsource;

public class AttributionConfig {
    private static final long DID_WAIT_TIME_MS = 3000L;

    boolean enabled;
    String channel;
    boolean autoTrackEnabled;
    boolean logEnabled;
    ConfigValueSupplier configValueSupplier;
    StringSupplier stringSupplier;

    /** How long attribution waits for the device id and its label. */
    public static long getDidWaitTime() {
        return DID_WAIT_TIME_MS;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setConfigValueSupplier(ConfigValueSupplier configValueSupplier) {
        this.configValueSupplier = configValueSupplier;
    }

    public void setStringSupplier(StringSupplier stringSupplier) {
        this.stringSupplier = stringSupplier;
    }
}
