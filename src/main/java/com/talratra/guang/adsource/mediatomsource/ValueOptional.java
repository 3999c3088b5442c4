package com.talratra.guang.adsource.mediatomsource;

import java.util.NoSuchElementException;

/** Immutable holder for a value that may be absent; a null value counts as absent. */
public final class ValueOptional<T> {
    private static final ValueOptional<?> EMPTY = new ValueOptional<>(null);

    private final T value;

    private ValueOptional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> ValueOptional<T> empty() {
        return (ValueOptional<T>) EMPTY;
    }

    public static <T> ValueOptional<T> of(T value) {
        return value == null ? ValueOptional.<T>empty() : new ValueOptional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
