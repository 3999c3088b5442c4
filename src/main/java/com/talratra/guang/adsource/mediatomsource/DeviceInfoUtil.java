package com.talratra.guang.adsource.mediatomsource;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * 设备位置：只在已获得定位权限时读取系统最近一次的位置，不主动定位。
 */
public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /** 最近一次的位置 {经度, 纬度}；没有权限或没有位置时为 null */
    public static double[] getLocation(Context context) {
        if (context == null
                || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best != null ? new double[]{best.getLongitude(), best.getLatitude()} : null;
    }
}
