package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取打包时写入 AndroidManifest meta-data 的渠道号（CHANNEL），没有时返回 null
 */
public final class ChannelReader {
    private static final String META_CHANNEL = "CHANNEL";

    private ChannelReader() {
    }

    public static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null || !meta.containsKey(META_CHANNEL)) return null;
            return String.valueOf(meta.get(META_CHANNEL));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
