/*
 * Posts notifications directly through the system notification manager and checks or opens this
 * app's notification settings. All three methods use the application context, or the supplied
 * activity for the settings screen.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {

    /**
     * Returns true unconditionally once notify is called. Posting again with the same id replaces
     * the earlier notification.
     */
    public boolean showNotification(final int id, final Notification notification) {
        // 应用内无通知队列：直接交给系统通知
        NotificationManagerCompat.from(AdSdk.getApplication()).notify(id, notification);
        return true;
    }

    /** 本应用通知是否打开 */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(AdSdk.getApplication()).areNotificationsEnabled();
    }

    /** 打开本应用的系统通知设置页，成功返回 true */
    public static boolean openNotification(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        // Returns false instead of propagating the exception when startActivity fails, for example
        // when no activity handles the settings intent.
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
