/* STAND-IN for the Pangle (CSJ) ad SDK's feed ad (com.bytedance.sdk, not served): a native placeholder. */
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
}
