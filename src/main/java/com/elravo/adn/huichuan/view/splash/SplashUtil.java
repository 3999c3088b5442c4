package com.elravo.adn.huichuan.view.splash;

import android.text.TextUtils;

/**
 * 开屏交互控制参数的判断。
 */
public final class SplashUtil {

    private SplashUtil() {
    }

    /**
     * 控制参数形如 "1,30,..."（首项为开关），首项不是 "0" 即开启；为空时关闭。
     */
    public static boolean isControlEnabled(String controlParams) {
        if (TextUtils.isEmpty(controlParams)) {
            return false;
        }
        String first = controlParams.split("[,|]")[0].trim();
        return !"0".equals(first);
    }
}
