package com.talratra.guang.adsource.mediatomsource

import org.koin.core.qualifier.Qualifier

/**
 * Koin作用域限定符
 */
object ScopeQualifiers {

    @JvmStatic
    fun named(name: String): Qualifier = org.koin.core.qualifier.named(name)
}
