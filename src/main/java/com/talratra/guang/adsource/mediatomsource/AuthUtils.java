package com.talratra.guang.adsource.mediatomsource;

/**
 * RTSP 鉴权用的小工具: 用户信息和请求方法名。
 */
public final class AuthUtils {

    private static final String[] METHOD_NAMES = {
            "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
            "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"
    };

    private AuthUtils() {
    }

    /** 方法编号从 1 开始, 依上表顺序; 其它编号抛 IllegalArgumentException。 */
    public static String getMethodName(int method) {
        if (method < 1 || method > METHOD_NAMES.length) {
            throw new IllegalArgumentException("Unknown RTSP method: " + method);
        }
        return METHOD_NAMES[method - 1];
    }

    /** 用户名和密码(来自 URI 的 userinfo)。 */
    public static final class AuthUserInfo {
        public final String username;
        public final String password;

        public AuthUserInfo(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }
}
