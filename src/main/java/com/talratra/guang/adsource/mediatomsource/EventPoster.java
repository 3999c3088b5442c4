package com.talratra.guang.adsource.mediatomsource;

import org.greenrobot.eventbus.EventBus;

/**
 * SDK 内部事件发送入口，与 EventBusHelper 共用同一个 EventBus 实例。
 */
public final class EventPoster {

    private EventPoster() {
    }

    public static EventBus getDefault() {
        return EventBusHelper.getDefault();
    }
}
