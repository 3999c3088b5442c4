/*
 * A suspending sink that takes values one at a time and can be written as a lambda.
 */
package com.talratra.guang.adsource.mediatomsource

fun interface ValueCollector<T> {
    suspend fun emit(value: T)
}
