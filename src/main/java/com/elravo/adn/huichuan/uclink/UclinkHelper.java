package com.elravo.adn.huichuan.uclink;

import androidx.annotation.Nullable;

/**
 * UC 浏览器拉起链接（uclink:// 协议）的判断。
 */
public final class UclinkHelper {

    private UclinkHelper() {
    }

    public static boolean isUclink(@Nullable String url) {
        return url != null && url.trim().toLowerCase(java.util.Locale.ROOT).startsWith("uclink://");
    }
}
