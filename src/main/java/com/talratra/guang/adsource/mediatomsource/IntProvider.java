package com.talratra.guang.adsource.mediatomsource;

/**
 * An interface which provides an integer value.
 */
public interface IntProvider {

    int getValue();

    class IntProviders {

        private IntProviders() {
        }

        public static IntProvider of(ThrowingIntSupplier<Throwable> supplier) {
            return withFallback(supplier, 0);
        }

        /**
         * Returns the supplied value, or the fallback when the supplier throws.
         */
        public static IntProvider withFallback(ThrowingIntSupplier<Throwable> supplier, int fallback) {
            return new IntProvider() {
                @Override
                public int getValue() {
                    try {
                        return supplier.get();
                    } catch (Throwable e) {
                        return fallback;
                    }
                }
            };
        }
    }
}
