package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorType

object NullEncoder : AbstractEncoder() {

    override val serializersModule: SerializersModule = EmptySerializersModule()

    override fun encodeValue(value: Any) {}

    override fun encodeShort(value: Short) {}

    override fun encodeBoolean(value: Boolean) {}

    override fun encodeInt(value: Int) {}

    override fun encodeByte(value: Byte) {}

    override fun encodeChar(value: Char) {}

    override fun encodeFloat(value: Float) {}

    override fun encodeDouble(value: Double) {}

    override fun encodeLong(value: Long) {}

    override fun encodeString(value: String) {}

    override fun encodeNull() {}

    override fun encodeEnum(enumDescriptor: DescriptorType, index: Int) {}
}
