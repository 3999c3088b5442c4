package com.talratra.guang.adsource.mediatomsource;

import android.os.Build;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 统计上报用的设备信息工具。
 */
public final class DeviceStatisticsUtils {

    private DeviceStatisticsUtils() {
    }

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer == null ? "UNKNOWN" : manufacturer.trim();
    }

    /**
     * 竖屏方向的宽：横屏（90/270 度）时宽高互换。
     */
    public static int getScreenWidth(int rotation, int width, int height) {
        return isLandscape(rotation) ? height : width;
    }

    /**
     * 竖屏方向的高：横屏（90/270 度）时宽高互换。
     */
    public static int getScreenHeight(int rotation, int width, int height) {
        return isLandscape(rotation) ? width : height;
    }

    private static boolean isLandscape(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * 把 source 的键值复制到 dest（同名覆盖）。
     */
    public static void mergeJsonObject(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                dest.put(key, source.get(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
