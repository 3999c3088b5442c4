/*
 * Declares a callback that takes an object of type T and a double and returns nothing.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface TypedDoubleConsumer<T> {
    void accept(T typedObj, double value);
}
