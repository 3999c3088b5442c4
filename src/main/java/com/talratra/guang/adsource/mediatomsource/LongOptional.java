package com.talratra.guang.adsource.mediatomsource;

import java.util.NoSuchElementException;

/** Immutable holder for a long that may be absent; every absent instance is the shared EMPTY. */
public final class LongOptional {
    private static final LongOptional EMPTY = new LongOptional(false, 0L);

    private final boolean present;
    private final long value;

    private LongOptional(boolean present, long value) {
        this.present = present;
        this.value = value;
    }

    public static LongOptional empty() {
        return EMPTY;
    }

    public static LongOptional of(long value) {
        return new LongOptional(true, value);
    }

    public boolean isPresent() {
        return present;
    }

    public long getValue() {
        if (!present) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
