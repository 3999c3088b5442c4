package com.talratra.guang.adsource.mediatomsource

/**
 * A collection of items.
 */
interface ItemCollection<T> {
    fun iterator(): Iterator<T>
}
