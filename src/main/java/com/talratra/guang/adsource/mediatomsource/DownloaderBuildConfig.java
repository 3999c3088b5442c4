/*
 * Fixed build constants for the download code; both package-name fields hold the same string and
 * DEBUG is off.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 * The build config for download.
 */
public final class DownloaderBuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.liulishuo.filedownloader";

    /**
     * @see #LIBRARY_PACKAGE_NAME
     */
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME_OLD = "com.liulishuo.filedownloader";

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    /**
     * VERSION_CODE is -1 here, not a positive code.
     */
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "1.0";
}
