/*
 * Defines a coroutine context element that carries one mutable boolean and is looked up through
 * its companion Key.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FlagCoroutineContext : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<FlagCoroutineContext>

    @JvmField
    var flag: Boolean = false

}
