package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.NonNullApi;

/** See {@link NonNullApi}. */

@NonNullApi
public interface NonNullMarker9 {}
