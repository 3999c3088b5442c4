package com.talratra.guang.adsource.mediatomsource

/**
 * A base interface for mask values in Bitwise flags.
 */
interface MaskValue {

    val mask: Int
    val value: Int
}
