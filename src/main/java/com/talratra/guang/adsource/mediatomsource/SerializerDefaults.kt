package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.KSerializer

/** kotlinx-serialization keeps its empty serializer array internal; this is the shared one. */
internal object SerializerDefaults {
    @JvmField
    val EMPTY_ARRAY: Array<KSerializer<*>> = arrayOf()
}
