/*
 * String codes written to the event field of reuse-cache reports; source retention means no
 * annotation survives compilation.
 */
package com.elravo.sdk.business.cache;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CacheSourceType {

    String SOURCE_ONE = "1"; //缓存广告曝光

    String SOURCE_TWO = "2"; //移入自刷新缓存

    String SOURCE_THREE = "3"; //自刷新缓存结果为4时

    String SOURCE_FOUR = "4"; //自刷新缓存结果为3时
}
