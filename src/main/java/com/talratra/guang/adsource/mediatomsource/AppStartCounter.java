package com.talratra.guang.adsource.mediatomsource;

/**
 * 应用启动次数，取 {@link AdRewardManager} 记下的启动次数（进入游戏列表页时累加）。
 */
public final class AppStartCounter {

    private static final AppStartCounter INSTANCE = new AppStartCounter();

    private AppStartCounter() {
    }

    public static AppStartCounter getInstance() {
        return INSTANCE;
    }

    /** 同 {@link AdRewardManager#getLaunchCount()} */
    public int getStartCount() {
        return AdRewardManager.getInstance().getLaunchCount();
    }
}
