package com.elravo.adn.huichuan.constant;

import androidx.annotation.Nullable;

/**
 * 汇川信息流样式编号：大图、三图、视频等。
 */
public final class AdStyle {

    public static final String BIG_IMAGE = "1";
    public static final String THREE_IMAGE = "2";
    public static final String SMALL_IMAGE = "3";
    public static final String VIDEO = "4";
    public static final String VERTICAL_VIDEO = "25";
    public static final String VERTICAL_IMAGE = "74";

    private AdStyle() {
    }

    public static boolean isBigImageStyle(@Nullable String style) {
        return BIG_IMAGE.equals(style) || VERTICAL_IMAGE.equals(style);
    }

    public static boolean isThreeImageStyle(@Nullable String style) {
        return THREE_IMAGE.equals(style);
    }

    public static boolean isVideoStyle(@Nullable String style) {
        return VIDEO.equals(style) || VERTICAL_VIDEO.equals(style);
    }

    public static boolean isSupportedStyle(@Nullable String style) {
        return isBigImageStyle(style) || isThreeImageStyle(style) || SMALL_IMAGE.equals(style) || isVideoStyle(style);
    }

    public static String getStyleName(@Nullable String style) {
        if (isBigImageStyle(style)) {
            return "big_image";
        }
        if (isThreeImageStyle(style)) {
            return "three_image";
        }
        if (SMALL_IMAGE.equals(style)) {
            return "small_image";
        }
        if (isVideoStyle(style)) {
            return "video";
        }
        return "unknown";
    }
}
