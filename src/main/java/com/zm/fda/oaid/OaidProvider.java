package com.zm.fda.oaid;

/**
 * 一种 OAID 来源（厂商服务）。
 */
public interface OaidProvider {
    void requestOaid(OaidCallback callback);

    boolean isSupport();
}
