package com.fl.saas.base;

public final class BuildConfig {
  /** 是否是 debug 模式 */
  public static final boolean DEBUG = false;
  /** 包名 */
  public static final String LIBRARY_PACKAGE_NAME = "com.fl.saas.base";
  /** 构建类型 */
  public static final String BUILD_TYPE = "release";
  /** 是否是全链路版本 */
  public static final boolean IS_FULLLINK = true;
  /** HOST 参数配置 */
  public static final String HOST_REPORT = "http://report.example/";
  public static final String HOST_CONFIG = "http://config.example:8080/";
  /** 当前版本信息 */
  public static final String SDK_VERSION_VALUE = "2.8.5";
}
