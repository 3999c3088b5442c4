/*
 * Bridges GsonExcludeNullAdapter into Gson's factory mechanism: for each requested type, create
 * builds a tree adapter around it, bound to the constructor's Gson, not the one create receives.
 */
package com.daltatix.yhyyb.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken

class GsonExcludeNullFactory( originGson : Gson ) : TypeAdapterFactory {

    private val gson  = originGson
    private val adapter = GsonExcludeNullAdapter(originGson)

    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        return TreeTypeAdapter.newFactoryWithMatchRawType(type, adapter).create(
            this.gson, type)
    }
}
