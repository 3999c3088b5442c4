package com.talratra.guang.adsource.mediatomsource

/**
 * A collection of [MatchGroup] items that can be looked up by index.
 */
interface ItemList : Collection<MatchGroup> {

    /** Returns the item at the specified [index], or null in case no item can be found. */
    operator fun get(index: Int): MatchGroup?
}
