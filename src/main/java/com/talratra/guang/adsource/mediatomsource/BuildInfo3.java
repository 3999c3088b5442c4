package com.talratra.guang.adsource.mediatomsource;

/**
 * Build information of the module.
 */
public final class BuildInfo3 {

  /**
   * The application ID (also known as the package name) of the module.
   */
  public static final String APPLICATION_ID = "com.talratra.guang.support";

  /** The build type. */
  public static final String BUILD_TYPE = "release";

  /**
   * Whether this is a debug build.
   */
  public static final boolean DEBUG = false;

  /**
   * The version code.
   */
  public static final int VERSION_CODE = 31020;

  /**
   * The version name.
   */
  public static final String VERSION_NAME = "3.10.2.0";
}
