/*
 * Holds an int that may be absent, with chaining helpers much like java.util.OptionalInt. Absent
 * results come from EMPTY, whose value is 0, and present ones from the private int constructor.
 * Both fields are final, so an instance never changes. Mapping methods return an empty result of
 * the target type when absent and otherwise wrap the mapper's result. ifAbsent, ifPresent, filter
 * and filterNot return this or empty, so calls can be chained.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.function.IntToDoubleFunction;
import java.util.function.IntUnaryOperator;
import java.util.function.IntToLongFunction;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class IntOptional {

    private final boolean present;
    private final int value;
    /**
     * The only absent instance built here; empty, ofNullable, filter and map all hand it out.
     */
    private static final IntOptional EMPTY = new IntOptional();

    private IntOptional() {
        this.present = false;
        this.value = 0;
    }

    public static IntOptional empty() {
        return EMPTY;
    }

    public static IntOptional of(int value) {
        return new IntOptional(value);
    }

    public static IntOptional ofNullable(Integer value) {
        // Unboxes a non-null Integer, so ofNullable(5) is present with 5 and ofNullable(null) is
        // EMPTY.
        return (value == null) ? EMPTY : new IntOptional(value);
    }

    public <R> R transform(ValueMapper<IntOptional, R> mapper) {
        Objects.requireNonNull(mapper);
        return mapper.apply(this);
    }

    /**
     * The action runs only when absent; the same instance is returned either way.
     */
    public IntOptional ifAbsent(Runnable action) {
        if (!isPresent()) {
            action.run();
        }
        return this;
    }

    public IntOptional ifPresent(IntConsumer listener) {
        consumeIfPresent(listener);
        return this;
    }

    public IntOptional filter(IntPredicate predicate) {
        if (!isPresent()) {
            return this;
        }
        // A failing test yields empty, e.g. of(3) tested for evenness returns EMPTY while of(4)
        // returns itself.
        return predicate.test(this.value) ? this : empty();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntOptional)) {
            return false;
        }
        IntOptional other = (IntOptional) obj;
        // Present instances compare by value; otherwise two instances are equal only when both are
        // absent.
        if (this.present && other.present) {
            return this.value == other.value;
        }
        return this.present == other.present;
    }

    public IntOptional filterNot(IntPredicate predicate) {
        return filter(IntPredicate.IntPredicates.negate(predicate));
    }

    public int getValue() {
        // Same as getValueOrThrow, so it throws NoSuchElementException when absent.
        return getValueOrThrow();
    }

    public void consumeIfPresent(IntConsumer listener) {
        if (this.present) {
            listener.accept(this.value);
        }
    }

    @Override
    public int hashCode() {
        // Absent hashes to 0, as does of(0); this stays consistent with equals, which also checks
        // presence.
        return this.present ? this.value : 0;
    }

    public void ifPresentOrElse(IntConsumer listener, Runnable action) {
        if (this.present) {
            listener.accept(this.value);
        } else {
            action.run();
        }
    }

    public boolean isEmpty() {
        return !this.present;
    }

    public boolean isPresent() {
        return this.present;
    }

    public IntOptional map(IntUnaryOperator mapper) {
        if (!isPresent()) {
            return empty();
        }
        // The mapper's result is wrapped with of, so a present value never maps to absent.
        return of(mapper.applyAsInt(this.value));
    }

    public LongOptional mapToLong(IntToLongFunction mapper) {
        if (!isPresent()) {
            return LongOptional.empty();
        }
        return LongOptional.of(mapper.applyAsLong(this.value));
    }

    public DoubleOptional mapToDouble(IntToDoubleFunction mapper) {
        if (!isPresent()) {
            return DoubleOptional.empty();
        }
        return DoubleOptional.of(mapper.applyAsDouble(this.value));
    }

    public <U> ValueOptional<U> mapToObj(CloseableMapper<U> mapper) {
        if (!isPresent()) {
            return ValueOptional.empty();
        }
        return ValueOptional.of(mapper.apply(this.value));
    }

    public IntOptional or(SafeSupplier<IntOptional> supplier) {
        if (isPresent()) {
            return this;
        }
        Objects.requireNonNull(supplier);
        // Reached only when absent; a null supplier or a null supplied result throws
        // NullPointerException.
        return Objects.requireNonNull(supplier.get());
    }

    public int orElse(int other) {
        return this.present ? this.value : other;
    }

    public int orElseGet(IntProvider supplier) {
        return this.present ? this.value : supplier.getValue();
    }

    @Override
    public String toString() {
        if (this.present) {
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(this.value);
            // e.g. of(7) gives "OptionalInt[7]".
            return String.format("OptionalInt[%s]", objArr);
        }
        return "OptionalInt.empty";
    }

    public int getValueOrThrow() {
        if (this.present) {
            return this.value;
        }
        throw new NoSuchElementException("No value present");
    }

    public <X extends Throwable> int orElseThrowSupplier(SafeSupplier<X> supplier) throws X {
        if (this.present) {
            return this.value;
        }
        // The supplied Throwable is thrown as is; when a value is present, the supplier is never
        // called.
        throw supplier.get();
    }

    /**
     * Returns an IntSequence holding the single value, or an empty sequence when absent.
     */
    public IntSequence toOptionalLong() {
        if (!isPresent()) {
            return IntSequence.empty();
        }
        return IntSequence.of(this.value);
    }

    private IntOptional(int value) {
        this.present = true;
        this.value = value;
    }
}
