/*
 * Compile-time constants: debug off, a release build type, a bridge name, and version 1.0 with
 * code 1. As static final constants they are inlined into callers.
 */
package com.talratra.guang.adsource.mediatomsource;

public final class SdkConfig2 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String BRIDGE_NAME = "wendu.dsbridge";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
