package com.talratra.guang.adsource.mediatomsource

/**
 * A collection of items.
 */
interface ItemCollection<out T> {
    fun iterator(): Iterator<T>
}
