package com.talratra.guang.adsource.mediatomsource;

/**
 * An integer supplier that can throw exceptions.
 */
public interface ThrowingIntSupplier<E extends Throwable> {

    int get() throws E;
}
