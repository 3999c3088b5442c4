package com.talratra.guang.adsource.mediatomsource;

/**
 * 一条瀑布流链各分层共用的填充计数：已填充的广告个数与首个填充所在分层的优先级（0 表示还没有）。
 */
public class FillCounter {
    private int fillCount;
    private int filledPriority;

    public synchronized int getFillCount() {
        return fillCount;
    }

    /** 同 {@link #getFillCount()} */
    public int count() {
        return getFillCount();
    }

    public synchronized void increaseFillCount() {
        fillCount++;
    }

    public synchronized int getFilledPriority() {
        return filledPriority;
    }

    public synchronized void setFilledPriority(int filledPriority) {
        this.filledPriority = filledPriority;
    }
}
