package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 没有接入 SDK 的广告源的占位配置：不初始化任何 SDK，初始化即视为失败。
 * 广告替换流程据此（或 null）判断流星盘是否接入。
 */
public class EmptyAdConfig extends AdConfig {

    @Override
    public String getSourceType() {
        return "";
    }

    @Override
    public void init(Context context, YGSdkParams params) {
        initFailed();
    }
}
