package com.talratra.guang.adsource.mediatomsource;

/**
 * 活动渠道上报的进度事件（EventBus）：1 开始，2 成功，3 失败
 */
public class ChannelUploadEvent {
    public final int state;

    public ChannelUploadEvent(int state) {
        this.state = state;
    }
}
