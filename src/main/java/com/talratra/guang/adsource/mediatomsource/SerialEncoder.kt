/*
 * Joins the kotlinx.serialization Encoder and CompositeEncoder into one interface and adds a
 * setter and getter for a SerializersModule, imported under two aliases.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.encoding.Encoder as ValueEncoder
import kotlinx.serialization.encoding.CompositeEncoder as FieldEncoder
import kotlinx.serialization.modules.SerializersModule as SerializationContext
import kotlinx.serialization.modules.SerializersModule as EncodingFormat

interface SerialEncoder : ValueEncoder, FieldEncoder {

    fun setContext(context: SerializationContext)
    
    fun getSerializersModule2(): EncodingFormat
}
