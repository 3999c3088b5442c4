package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * Marker interface carrying the non-null API annotation.
 */
@NonNullApi
public interface NonNullMarker11 {
}
