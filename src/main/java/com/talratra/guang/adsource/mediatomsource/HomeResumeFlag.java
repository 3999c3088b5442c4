package com.talratra.guang.adsource.mediatomsource;

/**
 * 首页回到前台时是否还需检查弹窗（从游戏等页面返回首页前置为 true，检查一次后清掉）
 */
public final class HomeResumeFlag {
    private static final HomeResumeFlag INSTANCE = new HomeResumeFlag();

    private volatile boolean pending;

    public static HomeResumeFlag getInstance() {
        return INSTANCE;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
