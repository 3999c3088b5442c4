/*
 * Shows the ad SDK's open-or-install app dialog, turns its outcome into callback calls tagged
 * INSTALL, OPEN or NO_APP, and logs each step as a check_open_or_Install event.
 * showOpenOrInstallDialog stores the SDK's return code in the shared static dialogResult, and a
 * later button click reads that code to choose between INSTALL and OPEN, so the show call must
 * come before any click path runs.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDialogHelper {

    /**
     * Return code of the last showOpenOrInstallAppDialog call; it is -100 until the first call,
     * and the click paths treat that like 2 and report OPEN.
     */
    private static int dialogResult = -100;


    public static void onOpenOrInstallClick(OpenOrInstallCallback callback) {
        notifyOpenOrInstall(callback);
    }

    public static void onOpenOrInstallCancel(OpenOrInstallCallback callback) {
        notifyOpenOrInstallCancel(callback);
    }

    private static void notifyOpenOrInstall(OpenOrInstallCallback callback) {
        if (dialogResult == 1) {
            callback.onClick(GdtApkType.Type.INSTALL);
            sendDialogStats(1, 0);

        } else {
            callback.onClick(GdtApkType.Type.OPEN);
            sendDialogStats(2, 0);
        }
    }

    private static void sendDialogStats(int result, int site) {
        // JSON errors are printed and dropped, so a failed log never interrupts the callback flow.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dialog_click_listener", result);  // 0:代表不触发，没有弹窗 1/2:代表方法触发了
            jsonObject.put("show_open_orInstall", site);// -100:代表方法触发的地方没有按钮 0/1:代表点击的按钮位置
            EventTracker.getInstance(AdSdk.getApplication()).track("check_open_or_Install", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void notifyOpenOrInstallCancel(OpenOrInstallCallback callback) {
        if (dialogResult == 1) {
            callback.onCancel(GdtApkType.Type.INSTALL);
            sendDialogStats(1, 1);
        } else {
            callback.onCancel(GdtApkType.Type.OPEN);
            sendDialogStats(2, 1);
        }
    }

    public static void showOpenOrInstallDialog(OpenOrInstallCallback callback) {
        // Button result 1 takes the click path and any other value takes the cancel path.
        dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int buttonResult) {
                if (buttonResult == 1) {
                    onOpenOrInstallClick(callback);
                } else {
                    onOpenOrInstallCancel(callback);
                }

            }
        });

        // Code 0 cancels at once with NO_APP; codes 1 and 2 only log and leave the callback to the
        // button listener; any other code does nothing.
        switch (dialogResult) {
            case 0:
                callback.onCancel(GdtApkType.Type.NO_APP);
                // 该位置无按钮
                sendDialogStats(0, -100);
                break;
            case 1:
                // 该方法触发了
                sendDialogStats(1, -100);
                break;
            case 2:
                // 该方法触发了
                sendDialogStats(2, -100);
                break;
            default:
                break;
        }
    }
}
