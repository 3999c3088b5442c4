/*
 * Stand-in for the Huichuan (UC) ad SDK's splash view (the ad network's renderer,
 * not rebuilt here). Carries the image URLs of one splash ad; errors are only kept.
 */
package com.elravo.adn.huichuan.view.splash;

import android.content.Context;
import android.widget.FrameLayout;

public class SplashView extends FrameLayout {
    private String imageUrl;
    private String preloadUrl;
    private String secondImageUrl;
    private String floatImgUrl;
    private Object lastError;

    public SplashView(Context context) {
        super(context);
    }

    public void setImageUrls(String imageUrl, String preloadUrl, String secondImageUrl, String floatImgUrl) {
        this.imageUrl = imageUrl;
        this.preloadUrl = preloadUrl;
        this.secondImageUrl = secondImageUrl;
        this.floatImgUrl = floatImgUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPreloadUrl() {
        return preloadUrl;
    }

    public boolean hasBitmapPreload() {
        return preloadUrl != null && !preloadUrl.isEmpty();
    }

    public String getSecondImageUrl() {
        return secondImageUrl;
    }

    public String getFloatImgUrl() {
        return floatImgUrl;
    }

    public boolean hasFloatImage() {
        return floatImgUrl != null && !floatImgUrl.isEmpty();
    }

    public void showError(Object error) {
        this.lastError = error;
    }

    public Object getLastError() {
        return lastError;
    }
}
