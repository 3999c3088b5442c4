package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 广点通“打开或安装已下载应用”弹窗的结果
 */
public interface OpenOrInstallCallback {
    void onClick(GdtApkType.Type type);

    void onCancel(GdtApkType.Type type);
}
