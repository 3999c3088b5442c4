package com.talratra.guang.adsource.mediatomsource;

/**
 * 心跳事件（巨量归因）
 */
public class HeartbeatEvent {
    private final String identifier;

    public HeartbeatEvent(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
