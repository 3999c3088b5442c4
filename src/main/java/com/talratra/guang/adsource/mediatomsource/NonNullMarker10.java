/*
 * Empty interface carrying ExoPlayer's NonNullApi annotation for non-null-by-default checking.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullMarker10 {}
