package com.talratra.guang.adsource.mediatomsource;

/** Build time configuration flags for the library. */
public final class BuildInfo {
  public static final String BUILD_TYPE = "release";
  /**
   * DEBUG is a compile-time constant, so branches guarded by it are compiled out.
   */
  public static final boolean DEBUG = false;
  public static final String SMOOTH_STREAMING_PACKAGE =
      "com.google.android.exoplayer2.source.smoothstreaming";
}
