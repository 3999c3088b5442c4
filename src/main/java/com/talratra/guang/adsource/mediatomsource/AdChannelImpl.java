package com.talratra.guang.adsource.mediatomsource;

/**
 * 具名通道，记录通道名与并发量。
 */
public class AdChannelImpl implements AdChannel {
    private final String name;
    private int concurrency;

    public AdChannelImpl(String name) {
        this.name = name;
    }

    @Override
    public void setConcurrency(int concurrency) {
        this.concurrency = concurrency;
    }
}
