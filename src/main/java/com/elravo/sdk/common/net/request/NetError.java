package com.elravo.sdk.common.net.request;

/**
 * 请求失败的原因。
 */
public class NetError extends Exception {
    public NetError(String message) {
        super(message);
    }

    public NetError(String message, Throwable cause) {
        super(message, cause);
    }
}
