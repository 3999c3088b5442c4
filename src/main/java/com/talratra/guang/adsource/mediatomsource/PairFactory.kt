package com.talratra.guang.adsource.mediatomsource

/** 构造键值对，供 MapFactory / ParamFormatter 使用。 */
object PairFactory {
    fun <K, V> of(key: K, value: V): Pair<K, V> = Pair(key, value)
}
