/*
 * Strips JSON nulls from a parsed tree before Gson binds it to a type. deserialize checks whether
 * the element is an object or an array and prunes it in place through the two mutually recursive
 * helpers, which descend into nested objects and arrays. It then hands the pruned tree to the Gson
 * given at construction. Any other element, including a missing one, goes to that Gson unchanged.
 */
package com.daltatix.yhyyb.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.LinkedList

class GsonExcludeNullAdapter(
    private val gson: Gson
) : JsonDeserializer<Any> {
    // 递归移除数组中的 null 元素
    private fun removeNullsFromArray(array: JsonArray) {
        // 反向遍历以避免索引变化问题
        val indices = LinkedList<Int>()
        for ((i, element) in array.withIndex()) {
            if (element.isJsonNull) {
                // Adding at the front keeps indices in descending order: nulls at 1 and 3 give [3,
                // 1], so index 3 is removed first and index 1 still points at the right element.
                indices.addFirst( i )
            } else {
                if (element.isJsonObject) {
                    removeNullsFromObject(element.asJsonObject)
                } else if (element.isJsonArray) {
                    removeNullsFromArray(element.asJsonArray)
                }
            }
        }
        for (index in indices) {
            array.remove( index )
        }
    }
    // 递归移除对象中的 null 字段
    private fun removeNullsFromObject(jsonObject: JsonObject) {
        val keys = jsonObject.keySet()
        // keySet is a view of the object's members, so null keys are only collected here and
        // removed after the loop ends.
        val nullKeys = mutableListOf<String>()

        for (key in keys) {
            val value = jsonObject.get(key)
            if (value.isJsonNull) {
                nullKeys.add(key)
            } else if (value.isJsonObject) {
                removeNullsFromObject(value.asJsonObject) // 递归处理嵌套对象
            } else if (value.isJsonArray) {
                removeNullsFromArray(value.asJsonArray) // 递归处理数组
            }
        }

        // 移除所有 null 字段
        for (key in nullKeys) {
            jsonObject.remove(key)
        }
    }
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // The tree is modified in place, so the caller's JsonElement loses its nulls too.
        if (json != null && json.isJsonObject) {
            val jsonObject = json.asJsonObject
            // 移除对象中的 null 字段
            removeNullsFromObject(jsonObject)
            // 反序列化处理后的 JsonObject
            return gson.fromJson<Any>(jsonObject, typeOfT)
        } else if (json != null && json.isJsonArray) {
            val jsonArray = json.asJsonArray
            // 移除数组中的 null 字段
            removeNullsFromArray(jsonArray)
            // 反序列化处理后的 JsonArray
            return gson.fromJson<Any>(jsonArray, typeOfT)
        } else {
            // 对于非对象（如基本类型），直接使用默认反序列化
            return gson.fromJson<Any>(json, typeOfT)
        }
    }
}
