package com.talratra.guang.adsource.mediatomsource

/**
 * Combines ValueEncoder and FieldEncoder, so one implementation serves both roles.
 */
interface SerialEncoder : ValueEncoder, FieldEncoder {

    fun setContext(context: SerializationContext)
    
    fun getSerializersModule2(): EncodingFormat
}
