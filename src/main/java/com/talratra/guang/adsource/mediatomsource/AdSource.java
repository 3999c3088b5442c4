package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 广告源（广告网络），由源类型标识，如 "meteor"、"bingomobi"。
 */
public class AdSource {

    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Activity 启动时回调；需要 Activity 才能初始化的广告网络覆盖此方法。
     */
    public void initWhenActivityStart(Activity activity) {
    }

    @NonNull
    @Override
    public String toString() {
        return "AdSource{" + sourceType + "}";
    }

    /** 真实广告源类型，同 {@link #getSourceType()} */
    public String getRealSourceType() {
        return getSourceType();
    }
}
