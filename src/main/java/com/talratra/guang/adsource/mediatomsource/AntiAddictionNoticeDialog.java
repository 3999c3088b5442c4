/*
 * Builds the notice shown to a minor whose login is blocked during restricted night hours. The
 * message includes the next date on which login is allowed. Pressing confirm calls onClose on the
 * exit callback held by AntiAddictionManager2, if one is set, and then reports the click to
 * analytics tracking.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Calendar;

/**
 * 防沉迷提示弹窗
 */
public class AntiAddictionNoticeDialog extends BaseDialog {

    /**
     * The callback is looked up when the button is clicked, not when the dialog is built, so a
     * callback registered later is still used.
     */
    public AntiAddictionNoticeDialog() {
        setConfirmClickListener(view -> {
            AdListener callback = AntiAddictionManager2.getInstance().getExitCallback();
            if (callback != null) {
                callback.onClose();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public String getConfirmText() {
        return AdSdk.getApplication().getString(com.talratra.guang.antiaddictionsdk.R.string.module_anti_addiction_common_btn_confirm);
    }

    @Override
    public String getMessage() {
        // Returns the notice text with year, month and day taken in that order from
        // getNextLoginDate.
        int[] loginDate = getNextLoginDate();
        return String.format("根据《国家新闻出版署关于防止未成年人沉迷网络游戏的通知》，未成年人在每日22时至次日8时无法登录游戏。您下次可登录时间为%1$d年%2$d月%3$d日8时1分，请合理安排时间。",
                loginDate[0], loginDate[1], loginDate[2]);
    }

    /**
     * Before 22:00 the date stays today; at 03:00, for example, login reopens at 8:00 the same
     * day. At 22:30 it moves to tomorrow. On a month's last day this rolls into the next month, or
     * next year, through Calendar.
     */
    private int[] getNextLoginDate() {
        Calendar calendar = Calendar.getInstance();
        // From 22:00 on, the next login is on the following day
        calendar.add(Calendar.DAY_OF_YEAR, calendar.get(Calendar.HOUR_OF_DAY) >= 22 ? 1 : 0);
        // Calendar.MONTH is zero-based, so 1 is added to print a human month number.
        return new int[] {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }
}
