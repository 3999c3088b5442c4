package com.talratra.guang.adsource.mediatomsource;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * 设备相关存储：标识、IMEI、数值
 */
public class DeviceStore {
    private static final String SP_NAME = "app_sdk_device";
    private static final String KEY_IDENTIFIER = "identifier";
    private static final String KEY_IMEI = "imei";
    private static final DeviceStore INSTANCE = new DeviceStore();

    public static DeviceStore getInstance() {
        return INSTANCE;
    }

    private DeviceStore() {
    }

    private SharedPreferences sp() {
        return AdSdk.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return KeyValueStore.get(AdSdk.getApplication()).getLong(key);
    }

    public void setIdentifier(String identifier) {
        sp().edit().putString(KEY_IDENTIFIER, identifier).apply();
    }

    /** 有读取手机状态权限时读取并保存 IMEI */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public void requestImei(Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm != null ? tm.getDeviceId() : null;
            if (imei != null) sp().edit().putString(KEY_IMEI, imei).apply();
        } catch (SecurityException ignored) {
            // 系统不允许读取时忽略
        }
    }
}
