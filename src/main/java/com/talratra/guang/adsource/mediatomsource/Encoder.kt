package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorType
import kotlinx.serialization.encoding.CompositeEncoder as FieldEncoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder
import kotlinx.serialization.modules.SerializersModule

interface Encoder {

    val serializersModule: SerializersModule

    @ExperimentalSerializationApi
    fun <T> encodeNullableSerializableValue(serializer: SerializationStrategy<T>, value: T?) {
        if (serializer.descriptor.isNullable) {
            @Suppress("UNCHECKED_CAST")
            encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
        } else {
            if (value == null) {
                encodeNull()
            } else {
                encodeNotNullMark()
                encodeSerializableValue(serializer, value)
            }
        }
    }

    fun encodeChar(value: Char)

    fun encodeLong(value: Long)

    @ExperimentalSerializationApi
    fun encodeNull()

    @ExperimentalSerializationApi
    fun encodeNotNullMark() {}

    fun beginStructure(descriptor: DescriptorType): FieldEncoder

    fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this as ValueEncoder, value)
    }

    fun encodeByte(value: Byte)

    fun encodeEnum(enumDescriptor: DescriptorType, index: Int)

    @ExperimentalSerializationApi
    fun encodeInline(descriptor: DescriptorType): Encoder

    fun encodeShort(value: Short)

    fun encodeBoolean(value: Boolean)

    fun encodeFloat(value: Float)

    fun encodeInt(value: Int)

    fun encodeString(value: String)

    fun encodeDouble(value: Double)

    fun beginCollection(descriptor: DescriptorType, collectionSize: Int): FieldEncoder {
        return beginStructure(descriptor)
    }
}
