package com.talratra.guang.pack;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adsource.mediatomsource.AntiAddictionManager2;
import com.talratra.guang.adsource.mediatomsource.AntiAddictionMinorTimer;
import com.talratra.guang.adsource.mediatomsource.AntiAddictionTouristTimer;
import com.talratra.guang.adsource.mediatomsource.TouristRecord;

/**
 * 进程回到前台时按用户状态开始防沉迷计时（未成年 / 游客；未登录即开始一次游客统计），退到后台时停止。
 * 由 AntiAddictionManager2.init 注册，即用户同意隐私协议之后
 */
public class AntiHelper implements DefaultLifecycleObserver {
    private static final AntiHelper INSTANCE = new AntiHelper();
    private final AntiAddictionTouristTimer touristTimer = new AntiAddictionTouristTimer();
    private final AntiAddictionMinorTimer minorTimer = new AntiAddictionMinorTimer();

    public static AntiHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!TouristRecord.getInstance().isLoggedIn()) {
            TouristRecord.getInstance().startTouristSession();
        }
        if (TouristRecord.getInstance().isMinor()) {
            minorTimer.start();
        } else if (AntiAddictionManager2.getInstance().getUserStatus() == 1) {
            touristTimer.start();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        touristTimer.stop();
        minorTimer.stop();
    }
}
