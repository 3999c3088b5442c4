package com.fl.saas.common.util;

/**
 * SDK 公共常量与日志标签。
 */
public final class CommConstant {

    private CommConstant() {
    }

    /** 带对象标识的日志标签，例如 "YdSDK-Native@1a2b3c"。 */
    public static String getObjTag(String name, Object obj) {
        return "YdSDK-" + name + "@" + Integer.toHexString(System.identityHashCode(obj));
    }
}
