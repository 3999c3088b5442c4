/*
 * Pairs a string value with its IntRange, imported as MatchRange.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlin.ranges.IntRange as MatchRange

data class MatchGroup(
    val value: String,
    val range: MatchRange,
)
