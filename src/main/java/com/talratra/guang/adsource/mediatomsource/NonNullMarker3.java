/*
 * Empty interface that only carries the NonNullApi annotation.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullMarker3 {

}
