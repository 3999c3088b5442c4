package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** 基本类型数组的可增长缓冲区（序列化库里是 internal）。 */
abstract class PrimitiveArrayBuilder<Array> {
    abstract val position: Int
    abstract fun ensureCapacity(requiredCapacity: Int = position + 1)
    abstract fun build(): Array
}

/**
 * 基本类型数组（LongArray 等）的序列化基类：按列表格式逐个读写元素。
 * 序列化库里的同名类是 internal，这里写出子类用到的部分。
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class PrimitiveArraySerializer<Element, Array, Builder : PrimitiveArrayBuilder<Array>>(
    primitiveSerializer: KSerializer<Element>
) : KSerializer<Array> {

    final override val descriptor: SerialDescriptor = SerialDescriptor(
        primitiveSerializer.descriptor.serialName + "Array",
        listSerialDescriptor(primitiveSerializer.descriptor)
    )

    protected abstract fun empty(): Array

    protected abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean)

    protected abstract fun Array.toBuilder(): Builder

    protected abstract fun writeContent(encoder: CompositeEncoder, content: Array, size: Int)

    protected abstract fun Array.collectionSize(): Int

    final override fun serialize(encoder: Encoder, value: Array) {
        val size = value.collectionSize()
        val composite = encoder.beginCollection(descriptor, size)
        writeContent(composite, value, size)
        composite.endStructure(descriptor)
    }

    final override fun deserialize(decoder: Decoder): Array {
        val builder = empty().toBuilder()
        val startSize = builder.position
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            val size = composite.decodeCollectionSize(descriptor)
            builder.ensureCapacity(startSize + size)
            for (i in 0 until size) readElement(composite, startSize + i, builder, false)
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                readElement(composite, startSize + index, builder, true)
            }
        }
        composite.endStructure(descriptor)
        return builder.build()
    }
}
