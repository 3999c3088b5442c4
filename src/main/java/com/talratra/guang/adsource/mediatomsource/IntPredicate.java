/*
 * Test on a single int, with static helpers that combine predicates by and, or, xor and negation,
 * or wrap a throwing predicate so a thrown error becomes a fixed answer.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface IntPredicate{
    boolean test(int value);

    class IntPredicates {
        private IntPredicates() {}

        public static IntPredicate and(final IntPredicate a, final IntPredicate b) {
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    // Short-circuits: b is not evaluated when a returns false.
                    return a.test(value) && b.test(value);
                }
            };
        }

        /**
         * Creates a {@link IntPredicate} that always returns the negative of the wrapped predicate.
         */
        public static IntPredicate negate(final IntPredicate predicate) {
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    return !predicate.test(value);
                }
            };
        }


        public static IntPredicate or(final IntPredicate a, final IntPredicate b) {
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    // Short-circuits: b runs only when a returns false.
                    return a.test(value) || b.test(value);
                }
            };
        }


        public static IntPredicate catchingPredicate(ThrowingIntPredicate<Throwable> predicate) {
            // Any throwable makes the predicate answer false.
            return catchingPredicateWithDefault(predicate, false);
        }


        /**
         * Catches every Throwable, errors included, and returns defaultValue in its place, so
         * callers cannot tell a failed test from a real result.
         */
        public static IntPredicate catchingPredicateWithDefault(final ThrowingIntPredicate<Throwable> predicate, final boolean defaultValue) {
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    try {
                        return predicate.test(value);
                    } catch (Throwable throwable) {
                        return defaultValue;
                    }
                }
            };
        }

        public static IntPredicate xor(final IntPredicate a, final IntPredicate b){
            return new IntPredicate() {
                @Override
                public boolean test(int value) {
                    // Both sides always run, unlike and and or; the result is true only when
                    // exactly one is true, so true with false gives true and true with true gives
                    // false.
                    return a.test(value) ^ b.test(value);
                }
            };
        }

    }
}
