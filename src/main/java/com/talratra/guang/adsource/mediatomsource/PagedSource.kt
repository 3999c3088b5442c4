package com.talratra.guang.adsource.mediatomsource

/** 能直接跳过前 n 个（drop）或只取前 n 个（take）的序列，不必逐层包装。 */
interface PagedSource<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
    fun take(n: Int): Sequence<T>
}
