package com.talratra.guang.adsource.mediatomsource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineName(

    val name: String

) : AbstractCoroutineContextElement(CoroutineName) {

    companion object Key : CoroutineContext.Key<CoroutineName>

    override fun toString(): String = "CoroutineName($name)"

    fun component1(): String = name

    fun copy(name: String = this.name) = CoroutineName(name)

    override fun equals(other: Any?): Boolean = this === other || other is CoroutineName && name == other.name

    override fun hashCode(): Int = name.hashCode()

}
