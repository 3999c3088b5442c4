package com.talratra.guang.adsource.mediatomsource;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.UUID;

/**
 * 网络状态与设备信息工具（SDK 在隐私同意后 init）。
 * 设备 id 取 ANDROID_ID，取不到时用本地生成并保存的 UUID；IMEI/MAC 在新系统上应用无权获取，返回空串。
 */
public final class NetworkUtils2 {

    private static final String PREF_NAME = "ygsdk_device";

    private static final String KEY_DEVICE_ID = "device_id";

    /** 部分旧设备共用的无效 ANDROID_ID */
    private static final String INVALID_ANDROID_ID = "9774d56d682e549c";

    private static Application application;

    private static volatile boolean networkAvailable;

    private static String deviceId;

    private NetworkUtils2() {
    }

    /**
     * 初始化网络状态监听
     */
    public static void init(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        networkAvailable = isNetworkConnected(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        try {
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    networkAvailable = true;
                }

                @Override
                public void onLost(Network network) {
                    networkAvailable = isNetworkConnected(app);
                }
            });
        } catch (RuntimeException e) {
            Logger4.warn(null, "网络状态监听注册失败：" + e.getMessage());
        }
    }

    /** 最近一次监听到的网络状态；未 init 时为 false */
    public static boolean isNetworkAvailable() {
        return networkAvailable;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 设备 id：ANDROID_ID，无效时用本地保存的 UUID */
    public static synchronized String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        String id = getAndroidId(context);
        if (TextUtils.isEmpty(id) || INVALID_ANDROID_ID.equals(id)) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            id = sp.getString(KEY_DEVICE_ID, null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_DEVICE_ID, id).apply();
            }
        }
        deviceId = id;
        return id;
    }

    /** 用于拼接匿名 id 的设备标识 */
    public static String getDeviceInfo(Application app) {
        return getDeviceId(app);
    }

    public static String getIdentifier(Context context) {
        return getDeviceId(context);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** 平台设备 id（Android 上即 ANDROID_ID） */
    public static String getDpid(Context context) {
        return getAndroidId(context);
    }

    /** Android 10 起普通应用无法读取 IMEI；更低版本需已授予 READ_PHONE_STATE */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Android 6 起系统不再向应用提供真实 MAC 地址 */
    public static String getMac(Context context) {
        return "";
    }

    public static String getUserAgent() {
        return getHttpUserAgent();
    }

    public static String getHttpUserAgent() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    /** WebView 默认 UA；未 init 或取不到时为空串 */
    public static String getWebUserAgent() {
        if (application == null) {
            return "";
        }
        try {
            return WebSettings.getDefaultUserAgent(application);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** 首次安装时间（毫秒），取不到为 0 */
    public static long getInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static boolean isDevelopmentSettingsEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isDevSettingsOpen(Context context) {
        return isDevelopmentSettingsEnabled(context);
    }

    public static boolean isUsbDebugEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean isUsbDebugOpen(Context context) {
        return isUsbDebugEnabled(context);
    }

    /** SIM 卡是否就绪；未 init 时为 false */
    public static boolean isSimCardReady() {
        if (application == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
    /** 能否判断录屏：多屏（虚拟屏）接口自 Android 5.0 起可用 */
    public static boolean isScreenRecordCheckSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** 是否在录屏/投屏：除默认屏外还有别的（虚拟）显示 */
    public static boolean isScreenRecording(Context context) {
        android.hardware.display.DisplayManager dm = (android.hardware.display.DisplayManager)
                context.getSystemService(Context.DISPLAY_SERVICE);
        return dm != null && dm.getDisplays().length > 1;
    }

    /** 最近一次定位 {纬度, 经度}；无定位权限或无定位时为 null */
    public static double[] getLocation(Context context) {
        try {
            android.location.LocationManager lm = (android.location.LocationManager)
                    context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return null;
            }
            for (String provider : lm.getProviders(true)) {
                @SuppressLint("MissingPermission")
                android.location.Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    return new double[]{location.getLatitude(), location.getLongitude()};
                }
            }
        } catch (SecurityException ignored) {
        }
        return null;
    }
}
