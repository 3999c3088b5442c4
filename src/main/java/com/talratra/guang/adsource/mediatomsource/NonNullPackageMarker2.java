package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.NonNullApi;

/** Marker type carrying {@link NonNullApi}. */
@NonNullApi
public interface NonNullPackageMarker2 {}
