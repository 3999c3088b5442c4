/*
 * Wraps a kotlinx.serialization SerialDescriptor so it reports itself as nullable, while kind,
 * inline flag, annotations and every element query are forwarded to the wrapped descriptor. The
 * serial name and toString add a trailing question mark, and element names are computed once
 * through ElementNames.namesOf to meet ElementNamesHolder. Equality and hashing depend only on the
 * wrapped descriptor, so two wrappers around equal descriptors compare equal.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorType
import kotlinx.serialization.descriptors.SerialKind as SerialKind2

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class NullableSerialDescriptor(private val delegate: DescriptorType) : DescriptorType, ElementNamesHolder {
    /**
     * Computed once at construction, so a delegate named User gives User?.
     */
    override val serialName: String = delegate.serialName + '?'

    override val elementNames: Set<String> = ElementNames.namesOf(delegate)

    override val isNullable: Boolean get() = true

    override val kind: SerialKind2 get() = delegate.kind

    override val isInline: Boolean get() = delegate.isInline

    @ExperimentalSerializationApi
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

    @ExperimentalSerializationApi
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

    override val elementsCount: Int get() = delegate.elementsCount

    @ExperimentalSerializationApi
    override fun getElementDescriptor(index: Int): DescriptorType = delegate.getElementDescriptor(index)

    @ExperimentalSerializationApi
    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

    @ExperimentalSerializationApi
    override fun getElementName(index: Int): String = delegate.getElementName(index)

    override val annotations: List<Annotation> get() = delegate.annotations

    /**
     * Returns the wrapped descriptor unchanged, with its own nullable flag rather than this
     * wrapper's.
     */
    val original: DescriptorType get() = delegate

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false

        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplying by 31 usually keeps a wrapper's hash apart from its delegate's, and stays
        // consistent with equals.
        return delegate.hashCode() * 31
    }

    override fun toString(): String {
        return "$delegate?"
    }

}
