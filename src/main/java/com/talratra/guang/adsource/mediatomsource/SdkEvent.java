package com.talratra.guang.adsource.mediatomsource;

/**
 * SDK 内部事件
 */
public class SdkEvent {
    private final int type;
    private final Object data;

    public SdkEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
