/*
 * Lazily skips the first count elements of the wrapped sequence; drop adds the offsets into one
 * wrapper over the original, and take passes the offset to a bounded wrapper.
 */
package com.talratra.guang.adsource.mediatomsource

internal class TakeSequence<T>
constructor(
    private val sequence: Sequence<T>,
    private val count: Int,
) : Sequence<T>, PagedSource<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        // With count 3 and n 2, this gives one wrapper that skips 5; a negative sum signals Int
        // overflow.
        return (count + n).let {
            val newCount: Int = it
            // on overflow, wrap this sequence instead of adding the counts
            if (newCount < 0)
                TakeSequence(this, n)
            else
                TakeSequence(sequence, newCount)
        }
    }

    override fun take(n: Int): Sequence<T> {
        // With count 2 and n 3, the original sequence gets start 2 and end 5; on overflow, this
        // wrapper is limited to n instead.
        val result = (count + n).let {
            val newCount: Int = it
            if (newCount < 0)
                LimitedSequence(this, n)
            else
                SubSequence(sequence, count, newCount)
        }
        return result
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val upstreamIterator = sequence.iterator()
        var remaining: Int = count

        // skips the leading elements that are still to be dropped
        private fun drop() {
            while (remaining > 0 && upstreamIterator.hasNext()) {
                upstreamIterator.next()
                remaining--
            }
        }

        override fun hasNext(): Boolean {
            // Skipping happens on first access only; after that, remaining is 0 and the loop does
            // no work.
            drop()
            return upstreamIterator.hasNext()
        }

        override fun next(): T {
            drop()
            return upstreamIterator.next()
        }
    }
}
