package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How BannerImageLoader scales the ad image in its container: CENTER_CROP fills the container,
 * FIT_CENTER shows the whole image.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ImageStyle.FIT_CENTER, ImageStyle.CENTER_CROP})
public @interface ImageStyle {
    int FIT_CENTER = 0;
    int CENTER_CROP = 2;
}
