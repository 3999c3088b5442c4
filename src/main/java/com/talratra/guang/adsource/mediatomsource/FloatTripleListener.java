/*
 * Callback receiving a vertical offset, visible ratio and target alpha together.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface FloatTripleListener {
    void onFloats(float offsetY, float visibleRatio, float targetAlpha);
}
