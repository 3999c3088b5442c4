@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talratra.guang.adsource.mediatomsource

import kotlin.collections.IndexedValue as IndexedItem

/**
 * A sequence that returns the values from the underlying [sequence] paired with their index.
 */
internal class IndexedSequence<out T>(sequence: ItemCollection<out T>) :
    ItemCollection<IndexedItem<T>> {
    private val source: ItemCollection<T> = sequence as ItemCollection<T>

    override fun iterator(): Iterator<IndexedItem<T>> = object : Iterator<IndexedItem<T>> {
        var index = 0
        val iterator = source.iterator()

        override fun next(): IndexedItem<T> {
            val current = index
            index += 1
            // overflow in `index`
            if (current < 0)
                throwIndexOverflow()
            return IndexedItem(current, iterator.next())
        }

        override fun hasNext() = iterator.hasNext()
    }
}
