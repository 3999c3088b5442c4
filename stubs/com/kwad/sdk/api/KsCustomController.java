/* STAND-IN for the Kuaishou ad SDK's privacy controller (com.kwad.sdk, not served). */
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canUsePhoneState() { return false; }
    public String getImei() { return null; }
    public boolean canReadLocation() { return false; }
    public String getOaid() { return null; }
    public boolean canUseNetworkState() { return false; }
    public boolean canReadInstalledPackages() { return false; }
    public String getAndroidId() { return null; }
    public boolean canUseOaid() { return false; }
}
