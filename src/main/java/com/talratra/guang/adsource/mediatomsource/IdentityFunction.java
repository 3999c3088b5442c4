/*
 * Guava Function whose input and output types match; Identities.identity returns a new instance on
 * each call, and that instance returns its argument unchanged, including null.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Function;

public interface IdentityFunction<T> extends Function<T, T> {

    class Identities {
        private Identities() {}

        public static<T> IdentityFunction<T> identity() {
            return new IdentityFunction<T>() {
                @Override
                public T apply(T t) {
                    return t;
                }
            };
        }

    }

}
