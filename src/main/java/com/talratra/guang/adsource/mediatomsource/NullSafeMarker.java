package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * 标注了 {@link NonNullApi} 的空标记接口，无实际方法
 */
@NonNullApi
public interface NullSafeMarker {
}
