package com.talratra.guang.adsource.mediatomsource;

/**
 * 冷启动入口弹窗：取启动页请求到的游戏入口配置（AppManager 保存），没有时为 null
 */
public final class ColdStartPopManager {
    private static final ColdStartPopManager INSTANCE = new ColdStartPopManager();

    public static ColdStartPopManager getInstance() {
        return INSTANCE;
    }

    public GameEntryConfig getPendingConfig() {
        return AppManager.getInstance().getGameEntryConfig();
    }
}
