package com.talratra.guang.adsource.mediatomsource

import org.koin.core.qualifier.Qualifier

/**
 * Koin限定符
 */
object QualifierFactory {

    @JvmStatic
    fun named(name: String): Qualifier = org.koin.core.qualifier.named(name)
}
