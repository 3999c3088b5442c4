package com.talratra.guang.adsource.mediatomsource

/**
 * 一次内存采样（KB），各项取自 Debug.MemoryInfo 的 summary 统计
 */
data class MemorySnapshot(
    val totalPss: Int,
    val javaHeapSize: Int,
    val nativeHeapSize: Int,
    val graphicsSize: Int,
    val stackSize: Int,
    val codeSize: Int,
    val systemSize: Int,
    val otherSize: Int,
)
