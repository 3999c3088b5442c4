package com.talratra.guang.adsource.mediatomsource;

/**
 * EventBus 事件：回到首页并切到 request 指定的 tab
 */
public class HomeTabEvent {
    private final String request;

    public HomeTabEvent(String request) {
        this.request = request;
    }

    public String getRequest() {
        return request;
    }
}
