/*
 * Single-method callback that receives one value of type T.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface ValueCallback<T> {

    void accept(T t);
}
