package com.talratra.guang.adsource.mediatomsource;

/**
 * EventBus 事件：返回首页（首页已在栈中）
 */
public class BackHomeEvent {
}
