package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.NamedValueDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.long
import kotlinx.serialization.modules.SerializersModule

/**
 * 从已解析的 JsonElement 树里按标签（元素名/下标）取值的解码器（序列化库里是 internal）。
 * 基本类型直接读 JsonPrimitive；嵌套的对象/数组交给 json.decodeFromJsonElement。
 */
@OptIn(InternalSerializationApi::class)
internal abstract class JsonTreeDecoder(
    val json: Json,
    open val value: JsonElement,
    @Suppress("unused") private val polyDiscriminator: String?
) : NamedValueDecoder() {

    override val serializersModule: SerializersModule
        get() = json.serializersModule

    /** 标签对应的元素。 */
    abstract fun getCurrent(tag: String): JsonElement

    open fun getElementName(desc: SerialDescriptor, index: Int): String = desc.getElementName(index)

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = getElementName(descriptor, index)

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        val tag = currentTagOrNull ?: return deserializer.deserialize(this)
        return json.decodeFromJsonElement(deserializer, getCurrent(tag))
    }

    private fun primitive(tag: String): JsonPrimitive =
        getCurrent(tag) as? JsonPrimitive ?: throw SerializationException("Expected JsonPrimitive at $tag")

    override fun decodeTaggedNotNullMark(tag: String): Boolean = getCurrent(tag) !is JsonNull
    override fun decodeTaggedBoolean(tag: String): Boolean = primitive(tag).boolean
    override fun decodeTaggedByte(tag: String): Byte = primitive(tag).int.toByte()
    override fun decodeTaggedShort(tag: String): Short = primitive(tag).int.toShort()
    override fun decodeTaggedInt(tag: String): Int = primitive(tag).int
    override fun decodeTaggedLong(tag: String): Long = primitive(tag).long
    override fun decodeTaggedFloat(tag: String): Float = primitive(tag).float
    override fun decodeTaggedDouble(tag: String): Double = primitive(tag).double
    override fun decodeTaggedChar(tag: String): Char = primitive(tag).content.single()
    override fun decodeTaggedString(tag: String): String = primitive(tag).content
    override fun decodeTaggedEnum(tag: String, enumDescriptor: SerialDescriptor): Int =
        enumDescriptor.getElementIndex(primitive(tag).content)
}
