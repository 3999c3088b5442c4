package com.talratra.guang.adsource.mediatomsource

/** A descriptor that keeps the set of its element names (kotlinx-serialization keeps its own internal). */
interface ElementNamesHolder {
    val elementNames: Set<String>
}
