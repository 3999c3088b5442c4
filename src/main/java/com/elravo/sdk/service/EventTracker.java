package com.elravo.sdk.service;

/**
 * 随广告数据带出的事件上报器（键 1089）。
 */
public interface EventTracker {
}
