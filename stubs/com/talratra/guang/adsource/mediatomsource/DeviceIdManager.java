/*
 * Stand-in for the Shumeng (数盟) device-id SDK's entry (not served): the id request answers at
 * once without an id, the id-label request fails at once; no network.
 */
package com.talratra.guang.adsource.mediatomsource;

public final class DeviceIdManager {
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    private DeviceIdManager() {
    }

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public void requestDid(Runnable callback) {
        callback.run();
    }

    public void requestDidLabel(ResponseCallback<String> callback) {
        callback.onFail("no did label");
    }
}
