package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

/**
 * 播放器界面工具: 从 Context 找到 Activity, 退出全屏时恢复窗口。
 */
public final class VideoUtils {

    private VideoUtils() {
    }

    /** 沿 ContextWrapper 向下找 Activity, 找不到返回 null。 */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /** 退出全屏: 去掉窗口的全屏标记, 重新显示状态栏。 */
    public static void exitFullscreenUi(Context context) {
        Activity activity = findActivity(context);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
