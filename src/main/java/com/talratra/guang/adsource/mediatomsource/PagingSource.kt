/*
 * Adds limit and offset to PagedSource; both return a plain PagedSource, not a PagingSource.
 */
package com.talratra.guang.adsource.mediatomsource

interface PagingSource<T>: PagedSource<T> {
    public fun limit(count: Int): PagedSource<T>
    public fun offset(count: Int): PagedSource<T>
}
