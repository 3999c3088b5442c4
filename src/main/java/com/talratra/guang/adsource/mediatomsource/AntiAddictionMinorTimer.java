package com.talratra.guang.adsource.mediatomsource;

/**
 * 未成年计时：累计当天游戏时长，达到登录时下发的限制时长（毫秒）后交由账号管理处理并停止计时；
 * 非未成年直接停止计时。
 */
public class AntiAddictionMinorTimer extends BaseAntiAddictionTimer {

    @Override
    public void run() {
        TouristRecord record = TouristRecord.getInstance();
        if (!record.isMinor()) {
            stop();
            return;
        }
        long total = record.addMinorGameTime(INTERVAL);
        AntiAddictionLogger.log("anti_addiction", "MinorTimer loop ,totalGameTime " + total);
        if (total >= record.getLoginMinorLimit()) {
            AntiAddictionManager.getInstance().getAccountManager().handleTimeout();
            stop();
        }
    }
}
