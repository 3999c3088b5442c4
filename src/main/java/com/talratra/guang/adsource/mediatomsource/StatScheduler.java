package com.talratra.guang.adsource.mediatomsource;

/**
 * 安排下一次埋点上报；mode 3 表示到时清空待上报事件而不是上报
 */
public interface StatScheduler {
    void schedule(int mode);
}
