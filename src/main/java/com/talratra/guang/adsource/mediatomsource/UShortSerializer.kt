package com.talratra.guang.adsource.mediatomsource

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer as SerializerContract
import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorType
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.builtins.serializer

@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
@PublishedApi
internal object UShortSerializer : SerializerContract<UShort> {

    override val descriptor: DescriptorType =
        UShort.serializer().descriptor

    override fun serialize(encoder: Encoder, value: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort = decoder.decodeInline(descriptor).decodeShort().toUShort()
}
