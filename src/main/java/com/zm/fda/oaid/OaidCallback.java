package com.zm.fda.oaid;

/**
 * OAID 结果回调；取不到时给空串。
 */
public interface OaidCallback {
    void onResult(String oaid);
}
