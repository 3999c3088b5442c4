package com.talratra.guang.adsource.mediatomsource

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation

/**
 * Returns this suspending function viewed as a plain function that takes its [Continuation].
 */
@SinceKotlin("1.2")
@Suppress("UNCHECKED_CAST")
@InlineOnly
private inline fun <R> (suspend () -> R).toContinuationFunction():
        (Continuation<R>) -> Any? =
    this as (Continuation<R>) -> Any?
