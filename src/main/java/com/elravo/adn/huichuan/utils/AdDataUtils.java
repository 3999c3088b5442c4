package com.elravo.adn.huichuan.utils;

import androidx.annotation.Nullable;

import com.elravo.adn.huichuan.constant.AdStyle;
import com.elravo.adn.huichuan.data.AdInfo2;

/**
 * 汇川广告数据的判断。
 */
public final class AdDataUtils {

    private AdDataUtils() {
    }

    /** 视频样式，或带有视频地址。 */
    public static boolean isVideoAd(@Nullable AdInfo2 adInfo) {
        if (adInfo == null) {
            return false;
        }
        if (AdStyle.isVideoStyle(adInfo.style)) {
            return true;
        }
        return adInfo.adContent != null && adInfo.adContent.videoUrl != null && !adInfo.adContent.videoUrl.isEmpty();
    }
}
