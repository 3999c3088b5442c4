package com.talratra.guang.adsource.mediatomsource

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
