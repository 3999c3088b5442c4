package com.talratra.guang.adsource.mediatomsource

/** 只产出 sequence 的前 count 个元素。 */
internal class LimitedSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int,
) : PagedSource<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> = if (n >= count) emptySequence() else SubSequence(sequence, n, count)

    override fun take(n: Int): Sequence<T> = if (n >= count) this else LimitedSequence(sequence, n)

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var left = count
        val iterator = sequence.iterator()

        override fun next(): T {
            if (left == 0) throw NoSuchElementException()
            left--
            return iterator.next()
        }

        override fun hasNext(): Boolean = left > 0 && iterator.hasNext()
    }
}
