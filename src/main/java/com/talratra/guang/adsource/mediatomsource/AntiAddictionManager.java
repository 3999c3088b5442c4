package com.talratra.guang.adsource.mediatomsource;

/**
 * 防沉迷调试开关与超时处理
 */
public class AntiAddictionManager {
    private static final AntiAddictionManager INSTANCE = new AntiAddictionManager();
    private static volatile boolean debug;
    private final AccountHandler accountManager = new AccountHandler();

    private AntiAddictionManager() {
    }

    public static AntiAddictionManager getInstance() {
        return INSTANCE;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public AccountHandler getAccountManager() {
        return accountManager;
    }

    public static class AccountHandler {
        /**
         * 游戏时长用尽：进入退出状态，请宿主弹出防沉迷弹窗（未登录为登录弹窗，已登录为防沉迷提示），由弹窗退出；
         * 弹窗没有展示时直接执行退出回调（默认退出应用）
         */
        public void handleTimeout() {
            AntiAddictionService service = AntiAddictionManager2.getInstance();
            service.setExitPending(true);
            service.tryShowLoginPopup(new PopupInfo("timeout"));
            if (service.getPopupManager().isShowing()) {
                return;
            }
            AdListener exit = service.getExitCallback();
            if (exit != null) {
                exit.onClose();
            }
        }
    }
}
