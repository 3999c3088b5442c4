/*
 * Mutable running statistics: start time, sum, minimum, maximum, hit count and sum of squares.
 */
package com.elravo.sdk.ruleengine;

public class SplashInfo {
    public long startTime;

    public double sumValue;

    public double minValue;

    public double maxValue;

    public int hitCount;

    public double squaredSum;
}
