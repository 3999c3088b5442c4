package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.KSerializer as SerializerContract
import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorType
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializer(forClass = JsonObject::class)
@PublishedApi
internal object JsonObjectSerializer : SerializerContract<JsonObject> {
    override val descriptor: DescriptorType = JsonObjectDescriptor

    override fun serialize(encoder: Encoder, value: JsonObject) {
        verifyJsonEncoder(encoder)
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonObject {
        verifyJsonDecoder(decoder)
        val map = MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder)
        return JsonObject(map)
    }

    @OptIn(kotlinx.serialization.SealedSerializationApi::class)
    object JsonObjectDescriptor : DescriptorType by MapSerializer(String.serializer(), JsonElementSerializer).descriptor {
        @ExperimentalSerializationApi
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
    }
}
