package com.talratra.guang.adsource.mediatomsource

/**
 * UInt 等差数列 (kotlin.ranges.UIntProgression 的构造器是 internal, 这里是其可继承的对应类).
 * first 为起点, last 为不越过终点的最后一个元素, step 非 0.
 */
open class UnsignedIntProgression(start: UInt, endInclusive: UInt, val step: Int) {

    init {
        require(step != 0) { "Step must be non-zero." }
        require(step != Int.MIN_VALUE) { "Step must be greater than Int.MIN_VALUE to avoid overflow on negation." }
    }

    val first: UInt = start

    val last: UInt = lastElement(start, endInclusive, step)

    private companion object {
        fun lastElement(start: UInt, end: UInt, step: Int): UInt = when {
            step > 0 -> if (start >= end) end else end - ((end - start) % step.toUInt())
            else -> if (start <= end) end else end + ((start - end) % (-step).toUInt())
        }
    }
}
