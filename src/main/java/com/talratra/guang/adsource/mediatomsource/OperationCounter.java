package com.talratra.guang.adsource.mediatomsource;

/**
 * 用户操作次数，随广告配置请求上报（operationCount）。本树中没有记录操作的地方，计数保持为 0。
 */
public final class OperationCounter {
    private static final OperationCounter INSTANCE = new OperationCounter();

    private volatile long count;

    private OperationCounter() {
    }

    public static OperationCounter getInstance() {
        return INSTANCE;
    }

    public long getCount() {
        return count;
    }
}
