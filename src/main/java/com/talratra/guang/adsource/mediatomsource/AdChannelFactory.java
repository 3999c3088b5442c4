package com.talratra.guang.adsource.mediatomsource;

/**
 * 按通道名（广告源类型）构建通道。
 */
public interface AdChannelFactory {
    AdChannel createChannel(String channelName);

    int getConcurrency(String channelName);
}
