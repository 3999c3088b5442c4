package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.KSerializer as SerializerContract
import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorType
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder

@PublishedApi
internal object StringSerializer : SerializerContract<String> {

    override val descriptor: DescriptorType =
        PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, value: String) {
        return encoder.encodeString(value)
    }

    override fun deserialize(decoder: Decoder): String {
        return decoder.decodeString()
    }

}
