/*
 * Empty interface whose only role is carrying ExoPlayer's @NonNullApi annotation.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullDefault2 {
}
