/*
 * Holds compile-time constants for this build: package name, build type, channel, version and log
 * tag. Java inlines such constants into the code that reads them.
 */
package com.zm.adxsdk;

/**
 * Build-time metadata for the SDK.
 */
public final class SdkBuildInfo {
    public static final boolean DEBUG_ENABLED = false;
    public static final String PACKAGE_NAME = "com.zm.adxsdk";
    /**
     * Holds the same text as PACKAGE_NAME.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.zm.adxsdk";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "fission";
    public static final int VERSION_CODE = 1004939;
    public static final String VERSION_NAME = "1.0.49.39-tide-javaPb";
    public static final String LOG_TAG = "AdxSdk";
}
