package com.talratra.guang.adsource.mediatomsource;

public final class BuildConfig3 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talratra.guang.base";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 31020;
  public static final String VERSION_NAME = "3.10.2.0";
}
