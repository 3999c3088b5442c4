package com.talratra.guang.adsource.huichuansource;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talratra.guang.adsource.huichuansource";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30000;
  public static final String VERSION_NAME = "3.0.0.0";
}
