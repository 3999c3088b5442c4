package com.talratra.guang.adsource.mediatomsource;

/**
 * 固定游戏快捷方式的结果（EventBus 事件）：success 为 false 表示未在时限内收到系统回调
 */
public class PinResultEvent {
    public final boolean success;
    public final String gameId;
    public final String gameName;
    public final String channel;

    public PinResultEvent(boolean success, String gameId, String gameName, String channel) {
        this.success = success;
        this.gameId = gameId;
        this.gameName = gameName;
        this.channel = channel;
    }
}
