/*
 * Gates storage access behind a runtime permission request, with a 24-hour throttle.
 * requestStoragePermission first checks current grants and, if any needed grant is held, runs the
 * success callback at once. Otherwise, if the last request was less than a day ago, it runs the
 * denied callback and offers a settings dialog instead of asking again. On a fresh request it
 * stores the request time in the STANDARD_PERMISSIONS preferences and in memory, records the
 * rationale, and asks through PermissionUtils, whose onGranted or onDenied callback then finishes
 * the flow. A single lazily created instance holds the cached timestamps.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限管理类
 */
public class StoragePermissionManager {

    private static final String logTag = "xm_StandardPermissions";

    /**
     * 86,400,000 ms, which fits in an int; it is compared against a long time difference.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Created on the first getInstance call, under a class lock with a second null check.
     */
    private static StoragePermissionManager instance;

    /**
     * Last request times in epoch millis, loaded from preferences at construction and updated by
     * recordRequestTime. A storageRequestTime of 0 is treated as never requested.
     */
    private long phoneStateRequestTime;

    private long storageRequestTime;

    /**
     * Holds the rationale of the request in progress; it is recorded before asking and cleared on
     * either result.
     */
    private RationaleRecorder rationaleRecorder;


    private StoragePermissionManager() {
        // Timestamps are read once here; afterwards these fields change only through
        // recordRequestTime.
        PreferenceStore pf = new PreferenceStore(AdSdk.getApplication(), "STANDARD_PERMISSIONS");
        this.phoneStateRequestTime = pf.getLong(Manifest.permission.READ_PHONE_STATE);
        this.storageRequestTime = pf.getLong(Manifest.permission.READ_EXTERNAL_STORAGE);
        // 初始化权限说明记录
        rationaleRecorder = new RationaleRecorder();
    }

    public static StoragePermissionManager getInstance() {
        if (instance == null) {
            synchronized (StoragePermissionManager.class) {
                if (instance == null) {
                    instance = new StoragePermissionManager();
                }
            }
        }
        return instance;
    }


    /**
     * 显示设置对话框
     */
    private void showSettingsDialog(Activity activity, String rationale) {
        // The first runnable shows a toast and opens this app's system details settings page, with
        // the NEW_TASK flag added to the intent; the second runnable does nothing.
        PermissionTipDialog tipDialog = new PermissionTipDialog(activity);
        tipDialog.show("存储权限申请", rationale, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong("请先打开存储权限");
                // 跳转到应用设置页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }, new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    /**
     * 请求存储权限（自动判断适配 Android 13+ 新权限）
     */
    public void requestStoragePermission(Activity activity, String rationale, final Runnable permissionResultRunnable, final Runnable permissionDeniedRunnable) {
        // Android 13+ 适配存储分区权限
        boolean isTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        // The grant checks depend on both the device SDK and the target SDK; the media permissions
        // are used only when both are at least 33.
        int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;

        // 1. 如果设备系统版本>=Android 13 并且 targetSdk版本 >= 33
        if (isTiramisu && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // 分别检查图片和视频权限
            boolean hasImagePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            boolean hasVideoPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
            // isExternalStorageManager exists from Android 11 onward, so it is available on every
            // device that reaches this branch.
            boolean hasAllStorage = Environment.isExternalStorageManager(); // Android 11+ 全部存储权限

            // Any one of the three grants is enough; for example, images granted while video is
            // not still counts as granted.
            if (hasImagePermission || hasVideoPermission || hasAllStorage) {
                // 已有任一权限即可访问对应媒体文件
                permissionResultRunnable.run();
                return;
            }
        } else {
            // 2. Android 13以下使用传统存储权限
            int hasStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasStoragePermission == PackageManager.PERMISSION_GRANTED) {
                permissionResultRunnable.run();
                return;
            }
        }


        // A null or empty rationale falls back to the built-in message, and the settings dialogs
        // below show the same text.
        String firstRationale = "";
        if (TextUtils.isEmpty(rationale)) {
            firstRationale = "为了能正常读取本地存储信息，保证应用的正常使用，我们会向系统申请“存储空间”权限，否则会影响正常使用";
        } else {
            firstRationale = rationale;
        }
        // 如果距离上次申请权限不到24小时
        if (storageRequestTime != 0 && (System.currentTimeMillis() - storageRequestTime) < ONE_DAY_MILLIS) {
            // Example: the last request was at T and now is T + 3,600,000 ms. The gap is under
            // 86,400,000, so no system prompt appears, and the denied callback runs before the
            // dialog is shown.
            AdLog.info(logTag, "距离上次申请权限不到24小时");
            permissionDeniedRunnable.run();
            showSettingsDialog(activity, firstRationale);
        } else {
            // 记录本次申请请求
            recordRequestTime(Manifest.permission.READ_EXTERNAL_STORAGE);
            // 解释流程
            recordRationaleShown(firstRationale);
            // Start time of the system request, compared with the denial time in onDenied.
            final long timestamp = System.currentTimeMillis();

            String[] permissions;
            // Uses the same device-and-target test as the grant check, so the requested set
            // matches the set that was checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                };
            } else {
                // Below that threshold, the PermissionUtils STORAGE group supplies the permission
                // list.
                permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
            }

            final String dialogMessage = firstRationale;
            // 请求权限（自动适配不同Android版本）
            PermissionUtils.permission(permissions) // 使用适配后的权限数组
                .rationale(new PermissionUtils.OnRationaleListener() {
                    // Always asks again after a rationale, without showing any rationale UI here.
                    @Override
                    public void rationale(UtilsTransActivity transActivity, ShouldRequest shouldRequest) {
                        // 被拒绝后再次申请权限
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() { // 监听权限申请的结果
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Clears the recorded rationale before handing control to the caller.
                        resetRationale();
                        permissionResultRunnable.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // 用户拒绝
                        // 1. 重置权限说明
                        resetRationale();
                        // isAllGranded ends up true only when permissionsDenied is non-empty, and
                        // isAllNeverAsk only when permissionsDeniedForever is non-empty.
                        boolean isAllGranded = true;
                        boolean isAllNeverAsk = true;
                        // 权限申请结果
                        if (permissionsDeniedForever == null || permissionsDeniedForever.size() <= 0) {
                            isAllNeverAsk = false;
                        }
                        if (permissionsDenied == null || permissionsDenied.size() <= 0) {
                            isAllGranded = false;
                        }

                        // 既有永久拒绝又有拒绝的权限
                        if (isAllGranded && isAllNeverAsk) {
                            // When both lists are non-empty and the whole request took under 500
                            // ms (for example 120 ms), the settings dialog is offered; at 600 ms
                            // it is not.
                            long endTime = System.currentTimeMillis();
                            long deltaTime = endTime - timestamp;
                            // 权限申请结束得过快
                            if (deltaTime < 500) {
                                showSettingsDialog(activity, dialogMessage);
                            }
                        }
                        // The denied callback always runs, after any dialog has been shown.
                        permissionDeniedRunnable.run();
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the library's helper activity full screen while it asks.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();

        }

    }

    /**
     * 记录权限申请时间
     */
    public void recordRequestTime(String permission) {
        // Stored with the permission name as the key. Only READ_PHONE_STATE and
        // READ_EXTERNAL_STORAGE also update in-memory fields, and storage requests use the
        // READ_EXTERNAL_STORAGE key on every Android version.
        long thisTime = System.currentTimeMillis();
        PreferenceStore pf = new PreferenceStore(AdSdk.getApplication(), "STANDARD_PERMISSIONS");
        // 更新本地的时间
        pf.putLong(permission, thisTime);
        // 更新成员变量
        if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            phoneStateRequestTime = thisTime;
        } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            storageRequestTime = thisTime;
        }
    }

    /**
     * 记录本次权限申请的说明
     */
    public void recordRationaleShown(String rationale) {
        rationaleRecorder.record(rationale);
    }

    public void resetRationale() {
        rationaleRecorder.clear();
    }

    /**
     * 根据系统版本记录权限状态
     */
    public void recordSdkVersionStatus(Context context) {
        // Below Android 6.0 (API 23) the status is set to 1, which the log describes as granted by
        // default; on newer versions it is set to 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AdLog.info(logTag, "6.0以下的设备，不需要获取权限，默认获取");
            StandardConfig.getInstance().setPermissionStatus(1);
            return;
        }
        StandardConfig.getInstance().setPermissionStatus(2);
    }


    /**
     * 获取权限的申请时间
     */
    public long getRequestTime(String permission) {
        // Reads the preferences on every call rather than using the cached fields.
        PreferenceStore pf = new PreferenceStore(AdSdk.getApplication(), "STANDARD_PERMISSIONS");
        return pf.getLong(permission);
    }

}
