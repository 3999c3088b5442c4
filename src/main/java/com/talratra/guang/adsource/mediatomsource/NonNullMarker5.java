package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * 带有 {@link NonNullApi} 注解的标记接口。
 */
@NonNullApi
public interface NonNullMarker5 {}
