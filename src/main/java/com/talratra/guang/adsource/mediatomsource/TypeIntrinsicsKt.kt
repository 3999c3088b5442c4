package com.talratra.guang.adsource.mediatomsource

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.reflect.KType as TypeRef

/**
 * Always throws [UnsupportedOperationException]; the call is meant to be handled as an intrinsic.
 * */
@SinceKotlin("1.3")
@ExperimentalStdlibApi
inline fun <T> typeIntrinsic(): TypeRef =
    throw UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.")
