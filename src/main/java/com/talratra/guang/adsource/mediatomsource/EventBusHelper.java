package com.talratra.guang.adsource.mediatomsource;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局事件总线入口，统一返回 EventBus 默认实例（post / register / unregister 由调用方直接使用）。
 */
public final class EventBusHelper {

    /** Kotlin 调用方以属性形式访问。 */
    public static final EventBus instance = EventBus.getDefault();

    private EventBusHelper() {
    }

    public static EventBus getDefault() {
        return instance;
    }

    public static EventBus getInstance() {
        return instance;
    }

    public static EventBus instance() {
        return instance;
    }

    public static EventBus getEventBus() {
        return instance;
    }
}
