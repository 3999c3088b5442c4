/*
 * Test on a long value, whose parameter is named as a count of written bytes. The nested
 * Predicates class builds and, or, xor and not combinations, and wraps predicates that may throw
 * so they return a default instead.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface Predicate {

    boolean test(long writtenBytes);


    static class Predicates {
        private Predicates() {
        }

        public static Predicate and(final Predicate a, final Predicate b) {
            return new Predicate() {
                @Override
                public boolean test(long p) {
                    // Short-circuits: b is not tested once a returns false.
                    return a.test(p) && b.test(p);
                }
            };
        }

        public static Predicate not(final Predicate a) {
            return new Predicate() {
                @Override
                public boolean test(long p) {
                    return !a.test(p);
                }
            };
        }

        public static Predicate or(final Predicate a, final Predicate b) {
            return new Predicate() {
                @Override
                public boolean test(long p) {
                    // b is skipped once a returns true.
                    return a.test(p) || b.test(p);
                }
            };
        }

        /**
         * A throwing predicate counts as false.
         */
        public static Predicate safe(ThrowingLongPredicate<Throwable> predicate) {
            return safeWithDefault(predicate, false);
        }

        public static Predicate safeWithDefault(final ThrowingLongPredicate<Throwable> a,
                                                final boolean defaultValue) {
            return new Predicate() {
                @Override
                public boolean test(long i) {
                    try {
                        return a.test(i);
                    } catch (Throwable suppressed) {
                        return defaultValue;
                    }
                }
            };
        }


        public static Predicate xor(final Predicate a, final Predicate b) {
            return new Predicate() {

                @Override
                public boolean test(long p) {
                    // Both sides are always evaluated, because xor needs both results.
                    boolean ab = a.test(p);
                    return ab ^ b.test(p);
                }
            };
        }
    }
}
