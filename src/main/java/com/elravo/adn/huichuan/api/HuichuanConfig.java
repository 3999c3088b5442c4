package com.elravo.adn.huichuan.api;

import android.content.Context;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.service.ServiceLocator;

/**
 * 汇川广告的全局设置：调试开关、应用上下文、视频备用地址与进度条开关（后两者读全局配置）。
 */
public final class HuichuanConfig {

    public static final boolean DEBUG = false;

    private HuichuanConfig() {
    }

    @Nullable
    public static Context getAppContext() {
        return AdContext.getApplicationContext();
    }

    /** 全局配置 hc_video_alt_url_enable（缺省关闭）。 */
    public static boolean isAltUrlEnabled() {
        return ServiceLocator.getAdContext().getConfig().getInt("hc_video_alt_url_enable", 0) == 1;
    }

    /** 全局配置 hc_video_show_progress（缺省显示）。 */
    public static boolean isShowProgress() {
        return ServiceLocator.getAdContext().getConfig().getInt("hc_video_show_progress", 1) == 1;
    }
}
