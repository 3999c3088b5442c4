package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 广点通已下载应用的弹窗结果
 */
public final class GdtApkType {
    private GdtApkType() {
    }

    public enum Type {
        /** 打开已安装的应用 */
        OPEN,
        /** 安装已下载的应用 */
        INSTALL,
        /** 没有可打开或安装的应用 */
        NO_APP
    }
}
