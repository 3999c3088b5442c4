/*
 * Gives each BufferOverflow constant a fixed small integer so code can branch on the overflow
 * policy through an int lookup by ordinal.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.channels.BufferOverflow

// Switch index of each BufferOverflow constant, indexed by ordinal
object BufferOverflowMapping {

    /**
     * Sized from values(), so every ordinal has a slot, and a constant left unassigned in init
     * reads 0.
     */
    @JvmField
    val `$SwitchMap$kotlinx$coroutines$channels$BufferOverflow` = IntArray(BufferOverflow.values().size)

    init {
        `$SwitchMap$kotlinx$coroutines$channels$BufferOverflow`[BufferOverflow.SUSPEND.ordinal] = 1
        `$SwitchMap$kotlinx$coroutines$channels$BufferOverflow`[BufferOverflow.DROP_OLDEST.ordinal] = 2
        `$SwitchMap$kotlinx$coroutines$channels$BufferOverflow`[BufferOverflow.DROP_LATEST.ordinal] = 3
    }
}
