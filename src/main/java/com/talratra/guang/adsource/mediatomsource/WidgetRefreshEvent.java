package com.talratra.guang.adsource.mediatomsource;

/**
 * EventBus 事件：桌面小组件需要刷新（refresh 是否刷新，origin 触发来源）
 */
public class WidgetRefreshEvent {
    private final boolean refresh;
    private final String origin;

    public WidgetRefreshEvent(boolean refresh, String origin) {
        this.refresh = refresh;
        this.origin = origin;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getOrigin() {
        return origin;
    }
}
