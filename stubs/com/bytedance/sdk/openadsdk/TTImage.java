/* STAND-IN for the Pangle (CSJ) ad SDK's image value (com.bytedance.sdk, not served). */
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
