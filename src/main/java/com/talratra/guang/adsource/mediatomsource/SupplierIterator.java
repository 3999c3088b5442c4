package com.talratra.guang.adsource.mediatomsource;

import java.util.function.Supplier;

/**
 * 无限迭代器，每个元素都由 {@link Supplier} 提供
 */
public class SupplierIterator<T> extends BaseIterator<T> {

    private final Supplier<T> supplier;

    public SupplierIterator(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T nextIteration() {
        return supplier.get();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
