package com.talratra.guang.adsource.mediatomsource;

/**
 * EventBus 事件：桌面小组件固定结果（success 是否添加成功，channel 添加来源）
 */
public class WidgetPinEvent {
    private final boolean success;
    private final String channel;

    public WidgetPinEvent(boolean success, String channel) {
        this.success = success;
        this.channel = channel;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getChannel() {
        return channel;
    }
}
