package com.talratra.guang.adsource.mediatomsource;

import android.app.Notification;

public class NotificationHelper {

    /**
     * Returns true if shown now; when the manager is not ready the notification is queued via post
     * and false is returned, although it will still be shown later.
     */
    public boolean showNotification(final int id, final Notification notification) {
        if (AppNotificationManager.getInstance().isReady()) {
            AppNotificationManager.getInstance().showNotification(id, notification);
            return true;
        } else {
            AppNotificationManager.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    AppNotificationManager.getInstance().showNotification(id, notification);
                }
            });
            return false;
        }
    }
}
