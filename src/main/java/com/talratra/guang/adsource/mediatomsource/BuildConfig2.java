/*
 * Fixed build constants for a release build with debugging off, plus the library package name and
 * version code and name.
 */
package com.talratra.guang.adsource.mediatomsource;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.talratra.guang.adsource.gdtsource";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30931;
  public static final String VERSION_NAME = "3.9.3.1";
}
