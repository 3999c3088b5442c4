package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.descriptors.SerialDescriptor as DescriptorType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal class JsonTreeListDecoder(json: Json, override val value: JsonArray) :
    JsonTreeDecoder(json, value, null) {

    private val size: Int = value.size
    private var currentIndex: Int = -1

    override fun getCurrent(tag: String): JsonElement {
        return value[tag.toInt()]
    }

    override fun getElementName(desc: DescriptorType, index: Int): String = index.toString()

    override fun decodeElementIndex(descriptor: DescriptorType): Int {
        if (currentIndex < size - 1) {
            currentIndex++
            return currentIndex
        }
        // no more elements
        return -1
    }
}
