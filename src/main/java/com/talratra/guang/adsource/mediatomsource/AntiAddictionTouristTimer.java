/*
 * Each run checks whether the user is still a tourist; if so it adds 10,000 ms to the stored
 * tourist game time and reads the tourist start count. When the count reaches 15 or the total
 * reaches one hour, the account manager's timeout handling runs and the timer stops; any other
 * status stops it at once.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 * 游客模式计时：游客状态下检查累计游戏时长与游客次数，超限后交由账号管理处理并停止计时；
 * 非游客状态直接停止计时。
 */
public class AntiAddictionTouristTimer extends BaseAntiAddictionTimer {
    /**
     * 1 * 60 * 60 * 1000 = 3,600,000 ms.
     */
    private static final int MAX_TOURIST_GAME_TIME = 1 * 60 * 60 * 1000;// 单位毫秒
    private static final int MAX_TOURIST_TIMES = 15;

    private void checkLoginState() {
        int userStatus = AntiAddictionManager2.getInstance().getUserStatus();
        // Status 1 goes to the limit check; any other value stops the timer.
        if (userStatus == 1) {
            checkTouristLimit();
            return;
        }
        AntiAddictionLogger.log("anti_addiction",
                "TouristTimer login ,stop timer" );

        stop();
    }

    private void checkTouristLimit() {
        // 游客状态下，累计时长达到1小时或游客次数达到15次，即按超时处理
        long totalGameTime = TouristRecord.getInstance().addTouristGameTime(10000);
        int touristTimes = TouristRecord.getInstance().getTouristStartTimes();

        AntiAddictionLogger.log("anti_addiction",
                "TouristTimer loop ,totalGameTime " + totalGameTime
                        + ", touristTimes : " + touristTimes );

        if (touristTimes >= MAX_TOURIST_TIMES
                || totalGameTime >= MAX_TOURIST_GAME_TIME) {
            // The timeout is handled before stop so the account manager acts while the timer is
            // still registered as running.
            AntiAddictionManager
                    .getInstance()
                    .getAccountManager()
                    .handleTimeout();
            AntiAddictionLogger.log("anti_addiction",
                    "TouristTimer loop ,game time out , stop timer");

            stop();
        }
    }

    @Override
    public void run() {
        AntiAddictionLogger.log("anti_addiction",
                "TouristTimer run");
        checkLoginState();
    }
}
