package com.talratra.guang.adsource.mediatomsource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * 应用服务端地址与公共请求参数。
 * 服务端地址按以下顺序取第一个非空值（结尾补 "/"）：
 * 1. SharedPreferences 文件 {@link #PREFS_NAME} 中的 {@link #KEY_HOST}
 * 2. JVM 系统属性 {@link #PROPERTY_HOST}（测试用）
 * 3. Android 系统属性 {@link #PROPERTY_HOST}（adb shell setprop debug.yhyyb.host http://127.0.0.1:PORT/）
 * 4. {@link #DEFAULT_HOST}
 */
public class UrlBuilder {
    public static final String PREFS_NAME = "url_builder";
    public static final String KEY_HOST = "host";
    public static final String PROPERTY_HOST = "debug.yhyyb.host";
    public static final String DEFAULT_HOST = StringHelper.fetchValue("");

    private UrlBuilder() {
    }

    /** 服务端根地址，以 "/" 结尾；未配置时为空串 */
    @NonNull
    public static String getHost() {
        String host = null;
        Context context = AdSdk.getApplication();
        if (context != null) {
            host = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_HOST, null);
        }
        if (TextUtils.isEmpty(host)) {
            host = System.getProperty(PROPERTY_HOST);
        }
        if (TextUtils.isEmpty(host)) {
            host = readSystemProperty(PROPERTY_HOST);
        }
        if (TextUtils.isEmpty(host)) {
            host = DEFAULT_HOST;
        }
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        return host.endsWith("/") ? host : host + "/";
    }

    @SuppressLint("PrivateApi")
    private static String readSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    /** 接口地址：根地址 + 服务名 + 路径 */
    @NonNull
    public static String buildUrl(String baseUrl, String serviceName, String path) {
        StringBuilder sb = new StringBuilder(baseUrl == null ? "" : baseUrl);
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/') {
            sb.append('/');
        }
        if (!TextUtils.isEmpty(serviceName)) {
            sb.append(serviceName);
        }
        if (!TextUtils.isEmpty(path)) {
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '/' && path.startsWith("/")) {
                path = path.substring(1);
            } else if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '/' && !path.startsWith("/")) {
                sb.append('/');
            }
            sb.append(path);
        }
        return sb.toString();
    }

    /** 每个请求都带上的公共参数（应用与设备信息） */
    @NonNull
    public static JSONObject buildBaseParams(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", context.getPackageName());
            json.put("appVersion", AppUtils.getAppVersionName());
            json.put("appVersionCode", AppUtils.getAppVersionCode());
            json.put("prdId", AdSdk.getPrdId());
            json.put("channel", AdSdk.getChannelCode());
            json.put("deviceId", AdSdk.getDeviceId(context));
            json.put("userId", AdSdk.getUserId());
            json.put("os", "android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
        } catch (JSONException ignored) {
            // 键均为非空字面量
        }
        return json;
    }

    /** 同 {@link #getHost()} */
    @NonNull
    public static String getBaseUrl() {
        return getHost();
    }
}
