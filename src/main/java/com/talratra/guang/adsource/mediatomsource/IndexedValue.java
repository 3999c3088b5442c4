/*
 * Mutable pair of an int index and a value. The one-argument constructor leaves value null, and
 * the no-argument one leaves index 0 and value null.
 */
package com.talratra.guang.adsource.mediatomsource;

public class IndexedValue<T> {
    public int index;
    public T value;

    public IndexedValue(int index) {
        this(index, null);
    }

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }

    public IndexedValue() {
    }

    public T getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
