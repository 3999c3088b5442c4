package com.talratra.guang.adsource.mediatomsource

internal abstract class AbstractDoubleIterator : Iterator<Double> {
    override final fun next() = nextDouble()

    /** Returns the next element in the iteration without boxing. */
    public abstract fun nextDouble(): Double
}
