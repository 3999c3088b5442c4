package com.talratra.guang.adsource.mediatomsource

/** 由键值对构造有序 Map。 */
object MapFactory {
    fun <K, V> of(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)
}
