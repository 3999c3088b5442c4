/*
 * Stand-in for the elravo ad SDK's app-download handler (the ad network's download manager,
 * not rebuilt here). Nothing is downloaded; there is no app info.
 */
package com.elravo.sdk.business.download;

import com.elravo.api.DownloadApkInfo;
import com.elravo.api.IFetchDownloadApkInfoCallback;

public class DownloadHandler {

    public void fetchDownloadApkInfo(IFetchDownloadApkInfoCallback callback) {
        callback.onFinish(null);
    }

    public DownloadApkInfo getDownloadApkInfo() {
        return null;
    }

    public void refreshState() {
    }
}
