package com.talratra.guang.adsource.mediatomsource

/**
 * A range of values of type `UInt`.
 *
 * A range defines the interval, usually of numbers, but other comparable
 * types are supported as well, between two given values. The interval
 * defined by a range is closed, meaning that it includes both its endpoints:
 * [start] and [endInclusive].
 */
@SinceKotlin("1.5")
class IntRangeValue private constructor(
  start: UInt,
  endInclusive: UInt
) : UnsignedIntProgression(start, endInclusive, 1), ClosedRange<UInt> {

  override val start: UInt get() = first

  override val endInclusive: UInt get() = last

  /**
   * Checks whether the specified [value] belongs to the range.
   */
  override operator fun contains(value: UInt): Boolean = first <= value && value <= last

  /**
   * Checks whether the range is empty.
   *
   * The range is empty if its start value is greater than the end value.
   */
  override fun isEmpty(): Boolean = first > last

  override fun equals(other: Any?): Boolean {
    return if (other is IntRangeValue) {
      (isEmpty() && other.isEmpty()) || (first == other.first && last == other.last)
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return if (isEmpty()) -1 else 31 * first.toInt() + last.toInt()
  }

  override fun toString(): String = "$first..$last"

  companion object {
    /**
     * An empty range of values of type UInt.
     */
    val EMPTY: IntRangeValue = IntRangeValue(UInt.MAX_VALUE, UInt.MIN_VALUE)
  }

}
