/*
 * Function of an int index and two values. Factory.ofBiFunction adapts a plain BiFunction by
 * ignoring the index, and it rejects a null function when the adapter is created rather than when
 * apply is first called.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import java.util.function.BiFunction;

public interface IndexedTriFunction<T, U, R> {
    R apply(int index, T t, U u);

    public static class Factory {
        /**
         * Private constructor, because Factory only holds static helpers.
         */
        private Factory() {
        }

        public static <T, U, R> IndexedTriFunction<T, U, R> ofBiFunction(final BiFunction<? super T, ? super U, ? extends R> function) {
            Preconditions.checkNotNull(function);
            return new IndexedTriFunction<T, U, R>() {
                @Override
                public R apply(int i, T t, U u) {
                    return function.apply(t, u);
                }
            };
        }
    }
}
