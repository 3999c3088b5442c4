/*
 * Marker interface whose package carries ExoPlayer's NonNullApi default annotation.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullDefault {}
