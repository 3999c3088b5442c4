package com.talratra.guang.adsource.mediatomsource;

/**
 * EventBus 事件：首页刷新 request 指定的 tab
 */
public class RefreshTabEvent {
    private final String request;

    public RefreshTabEvent(String request) {
        this.request = request;
    }

    public String getRequest() {
        return request;
    }
}
