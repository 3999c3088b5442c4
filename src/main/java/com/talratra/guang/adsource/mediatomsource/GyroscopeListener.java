package com.talratra.guang.adsource.mediatomsource;

/**
 * 陀螺仪角度变化回调（单位：度）。
 */
public interface GyroscopeListener {
    void onGyroscopeChanged(int angleXOffset, int angleYOffset, int angleZOffset);
}
