/* STAND-IN for the Noah (HuiChuan) ad SDK's native interaction callbacks (com.elravo.api, not served). */
package com.elravo.api;

public interface INativeInteractionListener {
    void onAdClicked(NativeAd nativeAd);

    void onAdEvent(NativeAd nativeAd, int event, Object data);

    void onAdShown(NativeAd nativeAd);

    void onDownloadStatusChanged(NativeAd nativeAd, int status);

    void onAdClosed(NativeAd nativeAd);
}
