package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.KSerializer as SerializerContract
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder as FieldDecoder
import kotlinx.serialization.encoding.CompositeEncoder as FieldEncoder

@PublishedApi
internal object LongArraySerializer :
    PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder>(Long.serializer()),
    SerializerContract<LongArray> {
    override fun empty(): LongArray {
        return LongArray(0)
    }

    override fun readElement(decoder: FieldDecoder, index: Int, builder: LongArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeLongElement(descriptor, index))
    }

    override fun LongArray.toBuilder(): LongArrayBuilder {
        return LongArrayBuilder(this)
    }

    override fun writeContent(encoder: FieldEncoder, content: LongArray, size: Int) {
        for (index in 0 until size) {
            encoder.encodeLongElement(descriptor, index, content[index])
        }
    }

    override fun LongArray.collectionSize(): Int {
        return size
    }
}
