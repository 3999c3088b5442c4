package com.talratra.guang.adsource.mediatomsource

@SinceKotlin("1.1")
interface ComparableRange<T : Comparable<T>> : ClosedRange<T> {
    /** Returns true if [a] is less than or equal to [b] in this range's ordering. */
    fun lessThanOrEqual(a: T, b: T): Boolean

    override fun contains(value: T): Boolean = lessThanOrEqual(start, value) && lessThanOrEqual(value, endInclusive)
    override fun isEmpty(): Boolean = !lessThanOrEqual(start, endInclusive)
}
