package com.talratra.guang.adsource.mediatomsource;

import java.util.NoSuchElementException;

/** Immutable holder for a double that may be absent; every absent instance is the shared EMPTY. */
public final class DoubleOptional {
    private static final DoubleOptional EMPTY = new DoubleOptional(false, 0d);

    private final boolean present;
    private final double value;

    private DoubleOptional(boolean present, double value) {
        this.present = present;
        this.value = value;
    }

    public static DoubleOptional empty() {
        return EMPTY;
    }

    public static DoubleOptional of(double value) {
        return new DoubleOptional(true, value);
    }

    public boolean isPresent() {
        return present;
    }

    public double getValue() {
        if (!present) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
