package com.elravo.adn.huichuan.utils;

import androidx.annotation.Nullable;

import com.elravo.adn.huichuan.constant.AdStyle;
import com.elravo.adn.huichuan.data.AdInfo2;

/**
 * 汇川广告样式到通用素材类型的换算：1 大图，2 三图，3 小图，4 视频，0 未知。
 */
public final class AdUtils {

    private AdUtils() {
    }

    public static int getStyleType(@Nullable AdInfo2 adInfo) {
        if (adInfo == null) {
            return 0;
        }
        if (AdDataUtils.isVideoAd(adInfo)) {
            return 4;
        }
        if (AdStyle.isBigImageStyle(adInfo.style)) {
            return 1;
        }
        if (AdStyle.isThreeImageStyle(adInfo.style)) {
            return 2;
        }
        if (AdStyle.SMALL_IMAGE.equals(adInfo.style)) {
            return 3;
        }
        return 0;
    }
}
