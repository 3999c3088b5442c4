package com.talratra.guang.adsource.mediatomsource

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
@PublishedApi
internal object UShortSerializer : SerializerContract<UShort> {

    override val descriptor: DescriptorType =
        InlineDescriptors.create("kotlin.UShort", BuiltinSerializers.forShort(Short.Companion))

    override fun serialize(encoder: Encoder, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort = decoder.decodeInline(descriptor).decodeShort().toUShort()
}
