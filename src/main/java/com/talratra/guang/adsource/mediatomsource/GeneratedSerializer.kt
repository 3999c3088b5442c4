package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer as SerializerContract

@InternalSerializationApi
interface GeneratedSerializer<T> : SerializerContract<T> {
    fun getChildSerializers(): Array<SerializerContract<*>>

    fun getTypeParametersSerializers(): Array<SerializerContract<*>> = SerializerDefaults.EMPTY_ARRAY
}
