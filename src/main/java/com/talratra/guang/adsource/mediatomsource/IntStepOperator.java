package com.talratra.guang.adsource.mediatomsource;

/**
 * Computes the next int of a sequence from the current one.
 */
public interface IntStepOperator {

    int apply(int value);
}
