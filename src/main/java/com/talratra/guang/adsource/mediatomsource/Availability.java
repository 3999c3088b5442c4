package com.talratra.guang.adsource.mediatomsource;

public interface Availability {
    /**
     * 当前是否可用
     *
     * @return true 支持，false 不支持
     */
    boolean isAvailable();
}
