package com.talratra.guang.adsource.mediatomsource;

/** 图构造参数的检查。 */
public final class GraphPreconditions {

    private GraphPreconditions() {
    }

    /** 返回 value; 负数抛 IllegalArgumentException。 */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Not true that " + value + " is non-negative.");
        }
        return value;
    }
}
