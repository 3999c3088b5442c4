package com.talratra.guang.adsource.mediatomsource;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.offline.Download;

import java.util.List;

/** A helper for displaying notifications about downloads. */
public final class DownloadNotificationHelper {

  @StringRes
  private static final int DEFAULT_TITLE_RES =
      0;

  private final NotificationCompat.Builder builder;

  /**
   * @param context A {@link Context}.
   * @param channelId The id of the notification channel to use.
   */
  public DownloadNotificationHelper(Context context, String channelId) {
    builder = new NotificationCompat.Builder(context.getApplicationContext(), channelId);
  }

  /**
   * Returns a notification for a download that is progressing or waiting to progress.
   *
   * @param context A {@link Context}.
   * @param smallIcon A small icon for the notification.
   * @param contentIntent An optional content intent to send when the notification is clicked.
   * @param message An optional message to display on the notification.
   * @param downloads The list of downloads.
   * @return The notification.
   */
  public Notification buildDownloadingNotification(
      Context context,
      @DrawableRes int smallIcon,
      @Nullable PendingIntent contentIntent,
      @Nullable String message,
      List<Download> downloads) {
    boolean haveDownloadTasks = false;
    boolean haveRemoveTasks = false;
    boolean haveDownloadedBytes = false;
    float progressSum = 0;
    int progressCount = 0;
    boolean allIndeterminate = true;
    for (int i = 0; i < downloads.size(); i++) {
      Download download = downloads.get(i);
      switch (download.state) {
        case Download.STATE_REMOVING:
          haveRemoveTasks = true;
          break;
        case Download.STATE_RESTARTING:
        case Download.STATE_DOWNLOADING:
          haveDownloadTasks = true;
          float progress = download.getPercentDownloaded();
          // -1 means the percentage is unknown
          if (progress != -1.0f) {
            progressSum += progress;
            allIndeterminate = false;
          }
          if (download.getBytesDownloaded() > 0) {
            haveDownloadedBytes = true;
          }
          progressCount++;
          break;
        case Download.STATE_QUEUED:
        case Download.STATE_COMPLETED:
        case Download.STATE_FAILED:
        case Download.STATE_STOPPED:
        default:
          break;
      }
    }
    int titleStringId =
        haveDownloadTasks
            ? com.google.android.exoplayer2.core.R.string.exo_download_downloading
            : (haveRemoveTasks ? com.google.android.exoplayer2.core.R.string.exo_download_removing : DEFAULT_TITLE_RES);
    int maxProgress = 100;
    int currentProgress = 0;
    boolean indeterminateProgress = true;
    if (haveDownloadTasks) {
      indeterminateProgress = allIndeterminate && haveDownloadedBytes;
      currentProgress = (int) (progressSum / (float) progressCount);
    }
    return buildNotificationWithProgress(
        context,
        smallIcon,
        contentIntent,
        message,
        titleStringId,
        maxProgress,
        currentProgress,
        indeterminateProgress,
        true,
        false);
  }

  /**
   * Returns a notification for a download that has been completed.
   *
   * @param context A {@link Context}.
   * @param smallIcon A small icon for the notification.
   * @param contentIntent An optional content intent to send when the notification is clicked.
   * @param message An optional message to display on the notification.
   * @return The notification.
   */
  public Notification buildCompletedNotification(
      Context context,
      @DrawableRes int smallIcon,
      @Nullable PendingIntent contentIntent,
      @Nullable String message) {
    int titleStringId = com.google.android.exoplayer2.core.R.string.exo_download_completed;
    return buildNotification(context, smallIcon, contentIntent, message, titleStringId);
  }

  /**
   * Returns a notification for a download that has failed.
   *
   * @param context A {@link Context}.
   * @param smallIcon A small icon for the notification.
   * @param contentIntent An optional content intent to send when the notification is clicked.
   * @param message An optional message to display on the notification.
   * @return The notification.
   */
  public Notification buildFailedNotification(
      Context context,
      @DrawableRes int smallIcon,
      @Nullable PendingIntent contentIntent,
      @Nullable String message) {
    int titleStringId = com.google.android.exoplayer2.core.R.string.exo_download_failed;
    return buildNotification(context, smallIcon, contentIntent, message, titleStringId);
  }

  private Notification buildNotification(
      Context context,
      @DrawableRes int smallIcon,
      @Nullable PendingIntent contentIntent,
      @Nullable String message,
      @StringRes int titleStringId) {
    return buildNotificationWithProgress(
        context,
        smallIcon,
        contentIntent,
        message,
        titleStringId,
        /* maxProgress= */ 0,
        /* currentProgress= */ 0,
        /* indeterminateProgress= */ false,
        /* ongoing= */ false,
        /* showWhen= */ true);
  }

  private Notification buildNotificationWithProgress(
      Context context,
      @DrawableRes int smallIcon,
      @Nullable PendingIntent contentIntent,
      @Nullable String message,
      @StringRes int titleStringId,
      int maxProgress,
      int currentProgress,
      boolean indeterminateProgress,
      boolean ongoing,
      boolean showWhen) {
    builder.setSmallIcon(smallIcon);
    builder.setContentTitle(titleStringId == 0 ? null : context.getResources().getString(titleStringId));
    builder.setContentIntent(contentIntent);
    builder.setStyle(message != null ? new NotificationCompat.BigTextStyle().bigText(message) : null);
    builder.setProgress(maxProgress, currentProgress, indeterminateProgress);
    builder.setOngoing(ongoing);
    builder.setShowWhen(showWhen);
    return builder.build();
  }
}
