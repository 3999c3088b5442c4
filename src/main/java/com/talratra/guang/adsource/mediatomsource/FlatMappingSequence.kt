package com.talratra.guang.adsource.mediatomsource

/**
 * A sequence that maps each element of the underlying [sequence] with [transformer]
 * and yields the elements of the iterators that [iterator] returns for those results.
 */
class FlatMappingSequence<T, R, E>(
    private val sequence: ItemCollection<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : ItemCollection<E> {

    override fun iterator(): Iterator<E> = object : Iterator<E> {
        val sourceIterator = sequence.iterator()
        var currentIterator: Iterator<E>? = null

        private fun ensureNext(): Boolean {
            while (true) {
                if (currentIterator?.hasNext() == false) currentIterator = null
                if (currentIterator == null) {
                    if (sourceIterator.hasNext()) {
                        val element = sourceIterator.next()
                        val result = iterator(transformer(element))
                        if (result.hasNext()) {
                            currentIterator = result
                            return true
                        }
                    } else {
                        return false
                    }
                } else {
                    return true
                }
            }
        }

        override fun hasNext(): Boolean {
            return ensureNext()
        }

        override fun next(): E {
            if (!ensureNext())
                throw NoSuchElementException()
            return currentIterator!!.next()
        }

    }
}
