package com.talratra.guang.adsource.mediatomsource;

/**
 * Combines two long values into a single long.
 */
public interface LongCombiner {
    /**
     * The order of left and right and any overflow handling are up to the implementation.
     */
    long combine(long left, long right);
}
