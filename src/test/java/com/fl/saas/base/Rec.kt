package com.fl.saas.base

import com.fl.saas.config.exception.YdError
import java.lang.reflect.Proxy

/** A listener of type T that writes each call into [ev]: the method name, then an error's code or a list argument. */
inline fun <reified T> rec(ev: MutableList<Any>): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
    ev += m.name
    args?.forEach { a ->
        when (a) {
            is YdError -> ev.add(a.code)
            is List<*> -> ev.add(a)
            else -> {}
        }
    }
    null
} as T
