/*
 * Non-instantiable holder class; its private constructor blocks creating any instance.
 */
package com.talratra.guang.adsource.mediatomsource;

public final class AdSourceUtils {
    private AdSourceUtils() {
    }
}
