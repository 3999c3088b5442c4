package com.talratra.guang.adsource.mediatomsource;

import android.content.pm.PackageInfo;

import java.util.List;

/**
 * 已安装应用的包名（逗号分隔），供归因预判用
 */
public final class PackageHelper {
    private static final PackageHelper INSTANCE = new PackageHelper();

    private PackageHelper() {
    }

    public static PackageHelper getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        List<PackageInfo> packages = AdSdk.getApplication().getPackageManager().getInstalledPackages(0);
        StringBuilder names = new StringBuilder();
        for (PackageInfo info : packages) {
            if (names.length() > 0) names.append(',');
            names.append(info.packageName);
        }
        return names.toString();
    }
}
