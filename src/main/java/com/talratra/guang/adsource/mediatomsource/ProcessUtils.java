package com.talratra.guang.adsource.mediatomsource;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * 进程工具
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /** 本应用（同 uid）当前正在运行的进程数；取不到时按 1 计（只有当前进程）。 */
    public static int getProcessCount(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null || processes.isEmpty()) {
            return 1;
        }
        int myUid = Process.myUid();
        int count = 0;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.uid == myUid) {
                count++;
            }
        }
        return Math.max(count, 1);
    }
}
