/*
 * Wraps a supplier that may throw into one that never throws: any Throwable, errors included, is
 * caught and a fixed fallback returned instead, which is null for fromThrowing.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface SafeSupplier<T> {

    T get();


    class SafeSuppliers {

        private SafeSuppliers() {
        }

        public static <T> SafeSupplier<T> fromThrowing(ThrowingSupplier<? extends T, Throwable> supplier) {
            return withFallback(supplier, null);
        }

        public static <T> SafeSupplier<T> withFallback(ThrowingSupplier<? extends T, Throwable> supplier, T fallback) {
            return new SafeSupplier<T>() {
                @Override
                public T get() {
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
