/*
 * Declares a two-argument function type with result R, plus static helpers that build new
 * operators by wrapping an existing one. andThen passes the result through a Guava Function, and
 * flip swaps the order of the arguments.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.base.Function;

public interface BinaryOperator<T, U, R> {
    class BiMappers {
        /**
         * The wrapper does nothing when it is built. On each apply it runs impl first and then
         * gives impl's result, unchanged, to mapper2.
         */
        public static <T, U, R, V> BinaryOperator<T, U, V> andThen(final BinaryOperator<? super T, ? super U, ? extends R> impl, final Function<? super R, ? extends V> mapper2) {
            return new BinaryOperator<T, U, V>() {
                @Override
                public V apply(T t, U u) {
                    return mapper2.apply(impl.apply(t, u));
                }
            };
        }

        // Returns an operator that takes the arguments in swapped order.
        public static <T, U, R> BinaryOperator<U, T, R> flip(final BinaryOperator<? super T, ? super U, ? extends R> s) {
            // Checking here makes a null operator fail when flip is called, not later on the first
            // apply.
            Preconditions.checkNotNull(s);
            return new BinaryOperator<U, T, R>() {
                @Override
                public R apply(U u, T t) {
                    return s.apply(t, u);
                }
            };
        }

        private BiMappers() {
        }
    }

    R apply(T t, U u);
}
